package com.google.android.gms.internal.mlkit_genai_prompt;

/** A proto message that can't be parsed. */
public final class zzbao extends java.io.IOException {
  zzbao(String message) {
    super(message);
  }
}
