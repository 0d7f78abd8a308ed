package com.google.android.gms.internal.mlkit_genai_prompt;

/** Implicit-cache entry; zzd() is its last use time. */
public abstract class zzacd {
  public abstract long zzd();
}
