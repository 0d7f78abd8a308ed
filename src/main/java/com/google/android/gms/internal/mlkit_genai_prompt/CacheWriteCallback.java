package com.google.android.gms.internal.mlkit_genai_prompt;

/** Told whether a prefix-cache file was written. */
public interface CacheWriteCallback {
  void onCacheWritten(boolean success);
}
