package com.google.android.gms.internal.mlkit_genai_prompt;

/** Joiner holding its separator. */
public final class zzmm {
  final String separator;

  private zzmm(String separator) {
    this.separator = separator;
  }

  public static zzmm zza(String separator) {
    return new zzmm(separator);
  }
}
