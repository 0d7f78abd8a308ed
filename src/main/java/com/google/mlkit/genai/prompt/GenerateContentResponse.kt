/*
 * Holds model answers. Each Candidate pairs text and function calls with a finish reason, and a
 * response keeps the answer candidates apart from the thought-process candidates. The companion
 * factories are @JvmStatic, so Java callers reach them as static methods.
 */
package com.google.mlkit.genai.prompt

import com.google.mlkit.genai.common.FunctionCall

/** A candidate answer; finishReason 0 or 1, -100 when unknown. */
public class Candidate(
  public val text: String,
  public val functionCalls: List<FunctionCall>,
  public val finishReason: Int,
) {
  public companion object {
    /**
     * create turns a null text into an empty string, because the constructor takes a non-null
     * String.
     */
    @JvmStatic
    public fun create(text: String?, functionCalls: List<FunctionCall>, finishReason: Int): Candidate =
      Candidate(text.orEmpty(), functionCalls, finishReason)

    @JvmStatic
    public fun ofText(text: String, finishReason: Int): Candidate = Candidate(text, emptyList(), finishReason)
  }
}

/** The answer to a GenerateContentRequest. */
public class GenerateContentResponse(
  public val candidates: List<Candidate>,
  public val thoughtProcess: List<Candidate>,
) {
  public companion object {
    @JvmStatic
    public fun create(candidates: List<Candidate>, thoughtProcess: List<Candidate>): GenerateContentResponse =
      GenerateContentResponse(candidates, thoughtProcess)
  }
}
