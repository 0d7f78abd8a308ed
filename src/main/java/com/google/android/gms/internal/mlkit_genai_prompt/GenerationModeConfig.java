package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Holds one mode. getMode returns null when it was never set.
 */
public final class GenerationModeConfig {
  private final GenerationMode mode;

  GenerationModeConfig(final GenerationConfigBuilder builder) {
    this.mode = builder.getMode();
  }

  /** Gets the {@code mode} field. */
  public final GenerationMode getMode() {
    return this.mode;
  }

  /** GenerationConfigBuilder under the name the Kotlin logger uses. */
  public static final class Builder extends GenerationConfigBuilder {}
}
