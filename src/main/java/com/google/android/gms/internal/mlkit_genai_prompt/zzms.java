package com.google.android.gms.internal.mlkit_genai_prompt;

/** Argument checks. */
public final class zzms {
  public static void zza(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  public static void zzb(boolean expression, String message) {
    if (!expression) {
      throw new IllegalArgumentException(message);
    }
  }

  public static <T> T zze(T reference, String message) {
    if (reference == null) {
      throw new NullPointerException(message);
    }
    return reference;
  }
}
