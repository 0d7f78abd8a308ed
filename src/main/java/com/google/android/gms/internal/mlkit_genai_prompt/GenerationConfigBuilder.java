package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Builder for {@link GenerationConfig2} objects.
 */
public class GenerationConfigBuilder {
  private GenerationMode mode;

  public GenerationConfigBuilder() {}

  /** Sets the {@code mode} field. */
  public final GenerationConfigBuilder setMode(final GenerationMode mode) {
    this.mode = mode;
    return this;
  }

  /** Builds a new {@link GenerationConfig2} instance. */
  public final GenerationModeConfig build() {
    // Captures mode now. A null mode stays null rather than defaulting to unknown.
    return new GenerationModeConfig(this);
  }

  final GenerationMode getMode() {
    return this.mode;
  }
}
