/*
 * Declares a final class with no declared fields or methods.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public final class EmptyHolderTwo {}
