package com.google.android.gms.internal.mlkit_genai_prompt;

/** zzen under the name the client code uses. */
final class TokenInfo extends zzen {
  TokenInfo(int count) {
    super(count);
  }

  int getTokenCount() {
    return zza();
  }
}
