package com.google.android.gms.internal.mlkit_genai_prompt;

/** Token count of a request. */
public class TokenCount {
  private final int count;

  TokenCount(int count) {
    this.count = count;
  }

  public int getCount() {
    return count;
  }
}
