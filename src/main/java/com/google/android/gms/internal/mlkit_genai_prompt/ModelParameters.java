package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Immutable snapshot of eight optional fields. Any getter returns null when its setter was
 * skipped.
 */
public final class ModelParameters {
  private final Float temperature;
  private final Integer topK;
  private final Integer seed;
  private final Integer maxOutputTokens;
  private final Integer candidateCount;
  private final BaseImmutableList policy;
  private final FeatureFlags flags;
  private final Integer maxImages;

  ModelParameters(final ModelParametersBuilder builder) {
    this.temperature = builder.getTemperature();
    this.topK = builder.getTopK();
    this.seed = builder.getSeed();
    this.maxOutputTokens = builder.getMaxOutputTokens();
    this.candidateCount = builder.getCandidateCount();
    this.policy = builder.getPolicy();
    this.flags = builder.getFlags();
    this.maxImages = builder.getMaxImages();
  }

  /** Gets the {@code temperature} field. */
  public final Float getTemperature() {
    // Boxed Float, so unboxing a null temperature into a float throws NullPointerException.
    return this.temperature;
  }

  /** Gets the {@code top_k} field. */
  public final Integer getTopK() {
    return this.topK;
  }

  /** Gets the {@code seed} field. */
  public final Integer getSeed() {
    return this.seed;
  }

  /** Gets the {@code max_output_tokens} field. */
  public final Integer getMaxOutputTokens() {
    return this.maxOutputTokens;
  }

  /** Gets the {@code candidate_count} field. */
  public final Integer getCandidateCount() {
    return this.candidateCount;
  }

  /** Gets the {@code policy} field. */
  public final BaseImmutableList getPolicy() {
    return this.policy;
  }

  /** Gets the {@code flags} field. */
  public final FeatureFlags getFlags() {
    // Returns the shared FeatureFlags object, not a copy.
    return this.flags;
  }

  /** Gets the {@code max_images} field. */
  public final Integer getMaxImages() {
    return this.maxImages;
  }

  /** ModelParametersBuilder under the name the Kotlin logger uses. */
  public static final class Builder extends ModelParametersBuilder {}
}
