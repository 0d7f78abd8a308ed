/*
 * Abstract result candidate made through create, which builds a LlmCandidateImpl. The int argument
 * named index comes back from getFinishReason, and the last list comes back from getFunctionCalls.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;

public abstract class LlmCandidate {

  public static LlmCandidate create(
      String text, float score, int index, CitationMetadata source, List tokens) {
    // A null token list becomes BaseImmutableList.of(); any other list goes through BaseImmutableList.copyOf.
    return new LlmCandidateImpl(
        text,
        score,
        index,
        source,
        tokens == null ? BaseImmutableList.of() : BaseImmutableList.copyOf(tokens));
  }

  LlmCandidate() {}

  public abstract String getText();

  public abstract float getScore();

  public abstract int getFinishReason();

  public abstract CitationMetadata getCitationMetadata();

  public abstract BaseImmutableList<LlmFunctionCall> getFunctionCalls();
}
