package com.google.android.gms.internal.mlkit_genai_prompt;

/** Log event read by its encoder. */
public abstract class ResponseDetailsEvent {
  public abstract Object thoughtCharactersCount();
  public abstract Object functionCallsCount();
  public abstract Object functionCallingStatus();
}
