package com.google.android.gms.internal.mlkit_genai_prompt;

/** Fills %s placeholders in order. */
public final class LenientFormatter {
  public static String lenientFormat(String template, int arg1, long arg2) {
    return template.replaceFirst("%s", String.valueOf(arg1)).replaceFirst("%s", String.valueOf(arg2));
  }
}
