package com.google.android.gms.internal.mlkit_genai_prompt;

/** Log event read by its encoder. */
public abstract class RequestResponseEvent {
  public abstract Object options();
  public abstract Object request();
  public abstract Object sapiInferenceCommonEvent();
  public abstract Object response();
}
