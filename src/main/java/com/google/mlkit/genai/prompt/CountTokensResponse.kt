package com.google.mlkit.genai.prompt

/**
 * The response of a token count.
 *
 * @property totalTokens The total number of tokens in the request.
 */
public data class CountTokensResponse(val totalTokens: Int) {

  /**
   * This empty companion lets extension functions be declared on CountTokensResponse.Companion.
   */
  public companion object
}
