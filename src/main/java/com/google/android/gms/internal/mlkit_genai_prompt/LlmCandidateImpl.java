/*
 * Stores the values that create passes and returns them unchanged. No argument is checked for
 * null, and the list arrives already converted to a BaseImmutableList.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** A candidate answer: text, score, index, citations and tool calls. */
final class LlmCandidateImpl extends LlmCandidate {
  private final String text;
  private final float score;
  private final int index;
  private final CitationMetadata source;
  private final BaseImmutableList<LlmFunctionCall> calls;

  LlmCandidateImpl(String text, float score, int index, CitationMetadata source, BaseImmutableList<LlmFunctionCall> calls) {
    this.text = text;
    this.score = score;
    this.index = index;
    this.source = source;
    this.calls = calls;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public float getScore() {
    return score;
  }

  @Override
  public int getFinishReason() {
    // Returns the int stored as index, the third argument to LlmCandidate.create.
    return index;
  }

  @Override
  public CitationMetadata getCitationMetadata() {
    return source;
  }

  @Override
  public BaseImmutableList<LlmFunctionCall> getFunctionCalls() {
    return calls;
  }
}
