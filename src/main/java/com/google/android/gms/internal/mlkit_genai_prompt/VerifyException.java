package com.google.android.gms.internal.mlkit_genai_prompt;

/** Unchecked failure of an internal invariant. */
public final class VerifyException extends RuntimeException {}
