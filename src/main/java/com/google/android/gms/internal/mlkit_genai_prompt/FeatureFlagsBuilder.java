package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Builder for {@link FeatureFlags} objects.
 */
public class FeatureFlagsBuilder {
  /**
   * Every flag is boxed, so null stays distinct from false or zero until it is set.
   */
  private Boolean streaming;
  private Boolean caching;
  private Boolean multimodal;
  private Boolean safetyFilter;
  private Boolean logging;
  private Integer maxTokens;

  public FeatureFlagsBuilder() {}

  /** Sets the {@code streaming} field. */
  public final FeatureFlagsBuilder setStreaming(final Boolean streaming) {
    this.streaming = streaming;
    return this;
  }

  /** Sets the {@code caching} field. */
  public final FeatureFlagsBuilder setCaching(final Boolean caching) {
    this.caching = caching;
    return this;
  }

  /** Sets the {@code multimodal} field. */
  public final FeatureFlagsBuilder setMultimodal(final Boolean multimodal) {
    this.multimodal = multimodal;
    return this;
  }

  /** Sets the {@code safety_filter} field. */
  public final FeatureFlagsBuilder setSafetyFilter(final Boolean safetyFilter) {
    this.safetyFilter = safetyFilter;
    return this;
  }

  /** Sets the {@code logging} field. */
  public final FeatureFlagsBuilder setLogging(final Boolean logging) {
    this.logging = logging;
    return this;
  }

  /** Sets the {@code max_tokens} field. */
  public final FeatureFlagsBuilder setMaxTokens(final Integer maxTokens) {
    // Stored as given with no range check, so zero or negative values pass through.
    this.maxTokens = maxTokens;
    return this;
  }

  /** Builds a new {@link FeatureFlags} instance. */
  public final FeatureFlags build() {
    // Reads each field once. The builder can be reused, and later changes leave this instance
    // untouched.
    return new FeatureFlags(this);
  }

  final Boolean getStreaming() {
    return this.streaming;
  }

  final Boolean getCaching() {
    return this.caching;
  }

  final Boolean getMultimodal() {
    return this.multimodal;
  }

  final Boolean getSafetyFilter() {
    return this.safetyFilter;
  }

  final Boolean getLogging() {
    return this.logging;
  }

  final Integer getMaxTokens() {
    return this.maxTokens;
  }
}
