package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Builder for {@link GenerationOptions} objects.
 */
public class GenerationOptionsBuilder {
  private Integer topK;
  private EventErrorCode config;
  private Boolean enabled;
  private Integer maxTokens;
  private Integer seed;
  /**
   * Both time fields are kept non-negative by their setters. Other fields are stored as given.
   */
  private Long timeoutMicros;
  private Long deadlineMicros;
  private Integer candidateCount;
  private Integer batchSize;

  public GenerationOptionsBuilder() {}

  /**
   * Sets the {@code timeout_micros} field.
   *
   * @param timeoutMicros The timeout in microseconds. Only the lower 63 bits are used; the sign
   *     bit is cleared.
   */
  public final GenerationOptionsBuilder setTimeoutMicros(final Long timeoutMicros) {
    // Masking the sign bit turns -1 into Long.MAX_VALUE and -5 into Long.MAX_VALUE - 4, while
    // non-negative values are unchanged. A null argument throws NullPointerException on unboxing.
    this.timeoutMicros = timeoutMicros & 0x7FFFFFFFFFFFFFFFL;
    return this;
  }

  /**
   * Sets the {@code deadline_micros} field.
   *
   * @param deadlineMicros The deadline in microseconds. Only the lower 63 bits are used; the sign
   *     bit is cleared.
   */
  public final GenerationOptionsBuilder setDeadlineMicros(final Long deadlineMicros) {
    // Uses the same mask as the timeout. Unlike the other setters, passing null here throws
    // NullPointerException instead of clearing the field.
    this.deadlineMicros = deadlineMicros & 0x7FFFFFFFFFFFFFFFL;
    return this;
  }

  /** Sets the {@code top_k} field. */
  public final GenerationOptionsBuilder setTopK(final Integer topK) {
    this.topK = topK;
    return this;
  }

  /** Sets the {@code config} field. */
  public final GenerationOptionsBuilder setConfig(final EventErrorCode config) {
    this.config = config;
    return this;
  }

  /** Sets the {@code enabled} field. */
  public final GenerationOptionsBuilder setEnabled(final Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  /** Sets the {@code max_tokens} field. */
  public final GenerationOptionsBuilder setMaxTokens(final Integer maxTokens) {
    this.maxTokens = maxTokens;
    return this;
  }

  /** Sets the {@code seed} field. */
  public final GenerationOptionsBuilder setSeed(final Integer seed) {
    this.seed = seed;
    return this;
  }

  /** Sets the {@code candidate_count} field. */
  public final GenerationOptionsBuilder setCandidateCount(final Integer candidateCount) {
    this.candidateCount = candidateCount;
    return this;
  }

  /** Sets the {@code batch_size} field. */
  public final GenerationOptionsBuilder setBatchSize(final Integer batchSize) {
    this.batchSize = batchSize;
    return this;
  }

  /** Builds a new {@link GenerationOptions} instance. */
  public final GenerationOptions build() {
    // Copies all nine fields now, so reusing the builder leaves earlier options unchanged.
    return new GenerationOptions(this);
  }

  final Integer getTopK() {
    return this.topK;
  }

  final EventErrorCode getConfig() {
    return this.config;
  }

  final Boolean getEnabled() {
    return this.enabled;
  }

  final Integer getMaxTokens() {
    return this.maxTokens;
  }

  final Integer getSeed() {
    return this.seed;
  }

  final Long getTimeoutMicros() {
    return this.timeoutMicros;
  }

  final Long getDeadlineMicros() {
    return this.deadlineMicros;
  }

  final Integer getCandidateCount() {
    return this.candidateCount;
  }

  final Integer getBatchSize() {
    return this.batchSize;
  }
}
