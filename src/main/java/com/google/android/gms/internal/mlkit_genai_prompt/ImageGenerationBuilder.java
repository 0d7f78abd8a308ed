package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Builder for {@link ImageGeneration} objects.
 */
public class ImageGenerationBuilder {
  private GenerationModeConfig config;

  public ImageGenerationBuilder() {}

  /** Sets the {@code config} field. */
  public final ImageGenerationBuilder setConfig(final GenerationModeConfig config) {
    this.config = config;
    return this;
  }

  /** Builds a new {@link ImageGeneration} instance. */
  public final ImageGeneration build() {
    // Captures config at build time, so later setConfig calls do not affect this instance.
    return new ImageGeneration(this);
  }

  final GenerationModeConfig getConfig() {
    return this.config;
  }
}
