package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Immutable after construction. Getters return null for any flag the builder left unset, so
 * callers must check for null before unboxing.
 */
public final class FeatureFlags {
  private final Boolean streaming;
  private final Boolean caching;
  private final Boolean multimodal;
  private final Boolean safetyFilter;
  private final Boolean logging;
  private final Integer maxTokens;

  FeatureFlags(final FeatureFlagsBuilder builder) {
    this.streaming = builder.getStreaming();
    this.caching = builder.getCaching();
    this.multimodal = builder.getMultimodal();
    this.safetyFilter = builder.getSafetyFilter();
    this.logging = builder.getLogging();
    this.maxTokens = builder.getMaxTokens();
  }

  /** Gets the {@code streaming} field. */
  public final Boolean getStreaming() {
    return this.streaming;
  }

  /** Gets the {@code caching} field. */
  public final Boolean getCaching() {
    return this.caching;
  }

  /** Gets the {@code multimodal} field. */
  public final Boolean getMultimodal() {
    return this.multimodal;
  }

  /** Gets the {@code safety_filter} field. */
  public final Boolean getSafetyFilter() {
    return this.safetyFilter;
  }

  /** Gets the {@code logging} field. */
  public final Boolean getLogging() {
    return this.logging;
  }

  /** Gets the {@code max_tokens} field. */
  public final Integer getMaxTokens() {
    // May be null, and auto-unboxing null into an int throws NullPointerException.
    return this.maxTokens;
  }

  /** FeatureFlagsBuilder under the name the Kotlin logger uses. */
  public static final class Builder extends FeatureFlagsBuilder {}
}
