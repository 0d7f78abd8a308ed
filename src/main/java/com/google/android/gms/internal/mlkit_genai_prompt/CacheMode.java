package com.google.android.gms.internal.mlkit_genai_prompt;

/** Whether a prompt session runs without (0) or with (1) a prefix cache. */
public enum CacheMode {
  WITHOUT_CACHE,
  WITH_CACHE
}
