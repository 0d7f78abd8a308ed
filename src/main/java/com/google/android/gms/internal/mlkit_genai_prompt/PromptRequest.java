package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Immutable snapshot of a builder. Any field may be null when its setter was never called.
 */
public final class PromptRequest {
  private final ModalityType modality;
  private final Long timestamp;
  private final ClientSettings settings;

  PromptRequest(final PromptRequestBuilder builder) {
    this.modality = builder.getModality();
    this.timestamp = builder.getTimestamp();
    this.settings = builder.getSettings();
  }

  /** Gets the {@code modality} field. */
  public final ModalityType getModality() {
    return this.modality;
  }

  /** Gets the {@code timestamp} field. */
  public final Long getTimestamp() {
    return this.timestamp;
  }

  /** Gets the {@code settings} field. */
  public final ClientSettings getSettings() {
    return this.settings;
  }

  /** PromptRequestBuilder under the name the Kotlin logger uses. */
  public static final class Builder extends PromptRequestBuilder {}
}
