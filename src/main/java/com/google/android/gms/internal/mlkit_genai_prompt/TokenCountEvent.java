package com.google.android.gms.internal.mlkit_genai_prompt;

/** Log event read by its encoder. */
public abstract class TokenCountEvent {
  public abstract Object options();
  public abstract Object sapiInferenceCommonEvent();
  public abstract Object totalTokens();
  public abstract Object featureOptions();
}
