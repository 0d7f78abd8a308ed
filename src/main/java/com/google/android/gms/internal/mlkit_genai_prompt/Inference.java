package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Immutable holder. Each getter may return null when the matching setter was never called before
 * build.
 */
public final class Inference {
  private final GenerationModeConfig config;
  private final GenerationOptions options;
  private final Integer count;
  private final FeatureFlags params;

  Inference(final InferenceBuilder builder) {
    this.config = builder.getConfig();
    this.options = builder.getOptions();
    this.count = builder.getCount();
    this.params = builder.getParams();
  }

  /** Gets the {@code config} field. */
  public final GenerationModeConfig getConfig() {
    return this.config;
  }

  /** Gets the {@code options} field. */
  public final GenerationOptions getOptions() {
    return this.options;
  }

  /** Gets the {@code count} field. */
  public final Integer getCount() {
    return this.count;
  }

  /** Gets the {@code params} field. */
  public final FeatureFlags getParams() {
    return this.params;
  }

  /** InferenceBuilder under the name the Kotlin logger uses. */
  public static final class Builder extends InferenceBuilder {}
}
