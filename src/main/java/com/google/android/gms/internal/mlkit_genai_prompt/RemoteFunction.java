/*
 * Single-method contract for a call run against the bound service; it may throw any exception.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

@FunctionalInterface
interface RemoteFunction {
    Object invoke(Object input) throws Exception;
}
