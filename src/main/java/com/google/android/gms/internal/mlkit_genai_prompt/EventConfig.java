package com.google.android.gms.internal.mlkit_genai_prompt;

/** ModelConfig2 from an error code. */
final class EventConfig {
  static EventErrorCode fromCode(int code) {
    return code == 0 ? EventErrorCode.NO_ERROR : new EventErrorCode(code);
  }
}
