/*
 * Treats a null reference and the empty string alike as blank.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class Strings {
  static boolean isNullOrEmpty(String s) {
    return s == null || s.isEmpty();
  }
}
