package com.google.android.gms.internal.mlkit_genai_prompt;

/** Implicit-cache entry; lastUseTime() is its last use time. */
public abstract class ImplicitCacheEntry {
  public abstract long lastUseTime();
}
