package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Holds the same config reference the builder had. It is not copied.
 */
public final class TextGeneration {
  private final GenerationModeConfig config;

  TextGeneration(final TextGenerationBuilder builder) {
    this.config = builder.getConfig();
  }

  /** Gets the {@code config} field. */
  public final GenerationModeConfig getConfig() {
    return this.config;
  }

  /** TextGenerationBuilder under the name the Kotlin logger uses. */
  public static final class Builder extends TextGenerationBuilder {}
}
