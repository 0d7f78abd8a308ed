package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Immutable. Index and token count are boxed and may be null, so unbox them only after a null
 * check.
 */
public final class FunctionCallingResult {
  private final Integer index;
  private final Integer tokenCount;
  private final FunctionCallingStatus status;

  FunctionCallingResult(final FunctionCallingResultBuilder builder) {
    this.index = builder.getIndex();
    this.tokenCount = builder.getTokenCount();
    this.status = builder.getStatus();
  }

  /** Gets the {@code index} field. */
  public final Integer getIndex() {
    return this.index;
  }

  /** Gets the {@code token_count} field. */
  public final Integer getTokenCount() {
    return this.tokenCount;
  }

  /** Gets the {@code status} field. */
  public final FunctionCallingStatus getStatus() {
    return this.status;
  }

  /** FunctionCallingResultBuilder under the name the Kotlin logger uses. */
  public static final class Builder extends FunctionCallingResultBuilder {}
}
