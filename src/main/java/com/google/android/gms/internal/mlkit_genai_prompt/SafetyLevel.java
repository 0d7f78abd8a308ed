package com.google.android.gms.internal.mlkit_genai_prompt;

/** Safety level of a request; DEFAULT is the default. */
public final class SafetyLevel {
  public static final SafetyLevel DEFAULT = new SafetyLevel();
}
