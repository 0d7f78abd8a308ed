package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Builder for {@link PromptRequest} objects.
 */
public class PromptRequestBuilder {
  /**
   * All fields start null. Null means unset, and every setter accepts null.
   */
  private ModalityType modality;
  private Long timestamp;
  private ClientSettings settings;

  public PromptRequestBuilder() {}

  /** Sets the {@code modality} field. */
  public final PromptRequestBuilder setModality(final ModalityType modality) {
    this.modality = modality;
    return this;
  }

  /** Sets the {@code timestamp} field. */
  public final PromptRequestBuilder setTimestamp(final Long timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  /** Sets the {@code settings} field. */
  public final PromptRequestBuilder setSettings(final ClientSettings settings) {
    this.settings = settings;
    return this;
  }

  /** Builds a new {@link PromptRequest} instance. */
  public final PromptRequest build() {
    // Copies the current values, so later setter calls do not change requests already built. The
    // referenced settings object is shared.
    return new PromptRequest(this);
  }

  final ModalityType getModality() {
    return this.modality;
  }

  final Long getTimestamp() {
    return this.timestamp;
  }

  final ClientSettings getSettings() {
    return this.settings;
  }
}
