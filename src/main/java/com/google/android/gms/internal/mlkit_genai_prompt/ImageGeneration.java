package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Shares the builder's config reference. It is null when setConfig was never called.
 */
public final class ImageGeneration {
  private final GenerationModeConfig config;

  ImageGeneration(final ImageGenerationBuilder builder) {
    this.config = builder.getConfig();
  }

  /** Gets the {@code config} field. */
  public final GenerationModeConfig getConfig() {
    return this.config;
  }

  /** ImageGenerationBuilder under the name the Kotlin logger uses. */
  public static final class Builder extends ImageGenerationBuilder {}
}
