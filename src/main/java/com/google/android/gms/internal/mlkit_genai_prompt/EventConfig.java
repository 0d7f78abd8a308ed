package com.google.android.gms.internal.mlkit_genai_prompt;

/** ModelConfig2 from an error code. */
final class EventConfig {
  static ModelConfig2 fromCode(int code) {
    return code == 0 ? ModelConfig2.NO_ERROR : new ModelConfig2(code);
  }
}
