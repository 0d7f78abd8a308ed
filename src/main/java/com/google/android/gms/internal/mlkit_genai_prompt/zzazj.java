/*
 * Holds one shared default instance, created once when the class loads.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** Sub-message of zzkk. */
public final class zzazj {
  private static final zzazj DEFAULT = new zzazj();

  public static zzazj getDefaultInstance() {
    return DEFAULT;
  }
}
