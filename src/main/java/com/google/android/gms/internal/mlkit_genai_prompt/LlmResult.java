/*
 * LlmResponse that only carries the candidate list given to its constructor.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** LlmResponse as LlmInstance makes it: candidates, no usage, no warnings. */
final class LlmResult extends LlmResponse {
  private final BaseImmutableList<LlmCandidate> candidates;

  /**
   * Keeps the list reference as passed.
   */
  LlmResult(BaseImmutableList<LlmCandidate> candidates) {
    this.candidates = candidates;
  }

  @Override
  public BaseImmutableList<LlmCandidate> getCandidates() {
    return candidates;
  }

  @Override
  public InferenceUsage getInferenceUsage() {
    return null;
  }

  @Override
  public LegionResultMetadata getResultMetadata() {
    return null;
  }

  @Override
  public BaseImmutableList<LlmCandidate> getThoughtProcess() {
    // An empty list rather than null, so callers can iterate the thought process without a null
    // check.
    return BaseImmutableList.of();
  }

  /**
   * Delegates to getInferenceUsage, so it also returns null here.
   */
  InferenceUsage getUsage() {
    return getInferenceUsage();
  }
}
