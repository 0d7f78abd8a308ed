package com.google.android.gms.internal.mlkit_genai_prompt;

/** TokenCount under the name the client code uses. */
final class TokenInfo extends TokenCount {
  TokenInfo(int count) {
    super(count);
  }

  int getTokenCount() {
    return getCount();
  }
}
