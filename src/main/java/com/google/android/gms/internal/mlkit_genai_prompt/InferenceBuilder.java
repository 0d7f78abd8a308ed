package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Builder for {@link Inference} objects.
 */
public class InferenceBuilder {
  private GenerationModeConfig config;
  private GenerationOptions options;
  /**
   * Boxed so an unset count stays null. No lower or upper bound is enforced.
   */
  private Integer count;
  private FeatureFlags params;

  public InferenceBuilder() {}

  /** Sets the {@code config} field. */
  public final InferenceBuilder setConfig(final GenerationModeConfig config) {
    this.config = config;
    return this;
  }

  /** Sets the {@code options} field. */
  public final InferenceBuilder setOptions(final GenerationOptions options) {
    this.options = options;
    return this;
  }

  /** Sets the {@code count} field. */
  public final InferenceBuilder setCount(final Integer count) {
    this.count = count;
    return this;
  }

  /** Sets the {@code params} field. */
  public final InferenceBuilder setParams(final FeatureFlags params) {
    this.params = params;
    return this;
  }

  /** Builds a new {@link Inference} instance. */
  public final Inference build() {
    // Takes the four references as they are now. The config, options and params objects are
    // shared, not copied.
    return new Inference(this);
  }

  final GenerationModeConfig getConfig() {
    return this.config;
  }

  final GenerationOptions getOptions() {
    return this.options;
  }

  final Integer getCount() {
    return this.count;
  }

  final FeatureFlags getParams() {
    return this.params;
  }
}
