package com.google.android.gms.internal.mlkit_genai_prompt;

/** Outcome code of a logged event; NO_ERROR for success. */
public final class ModelConfig2 {
  public static final ModelConfig2 NO_ERROR = new ModelConfig2(0);
  final int code;

  ModelConfig2(int code) {
    this.code = code;
  }
}
