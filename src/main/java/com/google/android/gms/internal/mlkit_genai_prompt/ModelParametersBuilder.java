package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Builder for {@link ModelParameters} objects.
 */
public class ModelParametersBuilder {
  /**
   * Boxed fields let null mean unset, which stays distinct from a zero temperature or seed.
   */
  private Float temperature;
  private Integer topK;
  private Integer seed;
  private Integer maxOutputTokens;
  private Integer candidateCount;
  private BaseImmutableList policy;
  private FeatureFlags flags;
  private Integer maxImages;

  public ModelParametersBuilder() {}

  /** Sets the {@code temperature} field. */
  public final ModelParametersBuilder setTemperature(final Float temperature) {
    // Stored without range checks, so NaN, negative or very large values pass through unchanged.
    this.temperature = temperature;
    return this;
  }

  /** Sets the {@code top_k} field. */
  public final ModelParametersBuilder setTopK(final Integer topK) {
    this.topK = topK;
    return this;
  }

  /** Sets the {@code seed} field. */
  public final ModelParametersBuilder setSeed(final Integer seed) {
    this.seed = seed;
    return this;
  }

  /** Sets the {@code max_output_tokens} field. */
  public final ModelParametersBuilder setMaxOutputTokens(final Integer maxOutputTokens) {
    this.maxOutputTokens = maxOutputTokens;
    return this;
  }

  /** Sets the {@code candidate_count} field. */
  public final ModelParametersBuilder setCandidateCount(final Integer candidateCount) {
    // No bound is applied, so zero or negative counts are accepted.
    this.candidateCount = candidateCount;
    return this;
  }

  /** Sets the {@code policy} field. */
  public final ModelParametersBuilder setPolicy(final BaseImmutableList policy) {
    this.policy = policy;
    return this;
  }

  /** Sets the {@code flags} field. */
  public final ModelParametersBuilder setFlags(final FeatureFlags flags) {
    // Keeps the FeatureFlags reference, so later builds share the same flags object.
    this.flags = flags;
    return this;
  }

  /** Sets the {@code max_images} field. */
  public final ModelParametersBuilder setMaxImages(final Integer maxImages) {
    this.maxImages = maxImages;
    return this;
  }

  /** Builds a new {@link ModelParameters} instance. */
  public final ModelParameters build() {
    // Copies all eight fields at once, and the builder stays reusable.
    return new ModelParameters(this);
  }

  final Float getTemperature() {
    return this.temperature;
  }

  final Integer getTopK() {
    return this.topK;
  }

  final Integer getSeed() {
    return this.seed;
  }

  final Integer getMaxOutputTokens() {
    return this.maxOutputTokens;
  }

  final Integer getCandidateCount() {
    return this.candidateCount;
  }

  final BaseImmutableList getPolicy() {
    return this.policy;
  }

  final FeatureFlags getFlags() {
    return this.flags;
  }

  final Integer getMaxImages() {
    return this.maxImages;
  }
}
