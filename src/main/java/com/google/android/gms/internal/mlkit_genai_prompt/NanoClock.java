package com.google.android.gms.internal.mlkit_genai_prompt;

/** Clock in nanoseconds. */
public interface NanoClock {
  long nanoTime();
}
