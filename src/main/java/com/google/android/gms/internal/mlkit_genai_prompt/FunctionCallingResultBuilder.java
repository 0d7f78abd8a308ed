package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Builder for {@link FunctionCallingResult} objects.
 */
public class FunctionCallingResultBuilder {
  private Integer index;
  private Integer tokenCount;
  /**
   * Holds the enum itself. FunctionCallingStatus.fromCode maps unknown numbers to the unspecified
   * status.
   */
  private FunctionCallingStatus status;

  public FunctionCallingResultBuilder() {}

  /** Sets the {@code index} field. */
  public final FunctionCallingResultBuilder setIndex(final Integer index) {
    this.index = index;
    return this;
  }

  /** Sets the {@code token_count} field. */
  public final FunctionCallingResultBuilder setTokenCount(final Integer tokenCount) {
    this.tokenCount = tokenCount;
    return this;
  }

  /** Sets the {@code status} field. */
  public final FunctionCallingResultBuilder setStatus(final FunctionCallingStatus status) {
    this.status = status;
    return this;
  }

  /** Builds a new {@link FunctionCallingResult} instance. */
  public final FunctionCallingResult build() {
    // Fields stay null when unset, and build applies no defaults or validation.
    return new FunctionCallingResult(this);
  }

  final Integer getIndex() {
    return this.index;
  }

  final Integer getTokenCount() {
    return this.tokenCount;
  }

  final FunctionCallingStatus getStatus() {
    return this.status;
  }
}
