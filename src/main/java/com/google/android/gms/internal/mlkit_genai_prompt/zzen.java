package com.google.android.gms.internal.mlkit_genai_prompt;

/** Token count of a request. */
public class zzen {
  private final int count;

  zzen(int count) {
    this.count = count;
  }

  public int zza() {
    return count;
  }
}
