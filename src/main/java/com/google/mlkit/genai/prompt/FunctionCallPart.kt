package com.google.mlkit.genai.prompt

import com.google.mlkit.genai.common.FunctionCall

/**
 * Represents a Function call [Part].
 *
 * @property functionCall The [FunctionCall] object.
 */
public data class FunctionCallPart(public val functionCall: FunctionCall) : Part() {
  /**
   * Same result as the constructor. Equality comes from the data class and compares functionCall.
   */
  public companion object {
    /**
     * Creates a [FunctionCallPart] with the given [FunctionCall].
     *
     * @param functionCall The [FunctionCall] object.
     */
    public fun create(functionCall: FunctionCall): FunctionCallPart = FunctionCallPart(functionCall)
  }
}
