/*
 * Declares a final class whose equals and hashCode both throw NullPointerException.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class ValueKeyFive {

  @Override
  public final boolean equals(Object that) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
