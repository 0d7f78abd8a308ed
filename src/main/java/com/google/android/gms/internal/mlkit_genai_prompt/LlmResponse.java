/*
 * Abstract read-only response: candidates, usage, result metadata and a second candidate list from
 * getThoughtProcess.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public abstract class LlmResponse {

  LlmResponse() {}

  public abstract BaseImmutableList<LlmCandidate> getCandidates();

  public abstract InferenceUsage getInferenceUsage();

  public abstract LegionResultMetadata getResultMetadata();

  public abstract BaseImmutableList<LlmCandidate> getThoughtProcess();
}
