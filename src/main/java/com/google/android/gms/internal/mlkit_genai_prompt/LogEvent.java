package com.google.android.gms.internal.mlkit_genai_prompt;

/** One logged event: its creation, close, inference or token count part. */
public final class LogEvent {
  final Object part;

  LogEvent(Object part) {
    this.part = part;
  }

  /** Builder of LogEvent; the last part set is the event's. */
  public static final class Builder {
    Object part;

    public Builder setImageGeneration(ImageGeneration value) {
      part = value;
      return this;
    }

    public Builder setTextGeneration(TextGeneration value) {
      part = value;
      return this;
    }

    public Builder setInference(FullInference value) {
      part = value;
      return this;
    }

    public Builder setCountTokens(Inference value) {
      part = value;
      return this;
    }
  }
}
