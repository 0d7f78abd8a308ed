package com.google.android.gms.internal.mlkit_genai_prompt;

/** AiCoreException under the name zzhe uses. */
public final class zzeb extends AiCoreException {
  private zzeb(int code, String message, Throwable cause) {
    super(code, 0, message, cause);
  }

  public static zzeb zza(int code, String message, Throwable cause) {
    return new zzeb(code, message, cause);
  }
}
