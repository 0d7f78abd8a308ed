/*
 * A single untyped function mapping one Object value to another.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

@FunctionalInterface
interface ResultMapper {
  Object apply(Object input);
}
