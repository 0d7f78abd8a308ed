package com.google.android.gms.internal.mlkit_genai_prompt;

/** Outcome code of a logged event; NO_ERROR for success. */
public final class EventErrorCode {
  public static final EventErrorCode NO_ERROR = new EventErrorCode(0);
  final int code;

  EventErrorCode(int code) {
    this.code = code;
  }
}
