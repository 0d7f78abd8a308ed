package com.google.android.gms.internal.mlkit_genai_prompt;

/** A proto message that can't be parsed. */
public final class InvalidProtocolBufferException extends java.io.IOException {
  InvalidProtocolBufferException(String message) {
    super(message);
  }
}
