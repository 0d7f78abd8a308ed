package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Builder for {@link TextGeneration} objects.
 */
public class TextGenerationBuilder {
  private GenerationModeConfig config;

  public TextGenerationBuilder() {}

  /** Sets the {@code config} field. */
  public final TextGenerationBuilder setConfig(final GenerationModeConfig config) {
    this.config = config;
    return this;
  }

  /** Builds a new {@link TextGeneration} instance. */
  public final TextGeneration build() {
    // Captures config at build time. A null config yields an instance whose getConfig returns
    // null.
    return new TextGeneration(this);
  }

  final GenerationModeConfig getConfig() {
    return this.config;
  }
}
