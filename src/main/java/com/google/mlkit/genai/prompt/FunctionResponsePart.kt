package com.google.mlkit.genai.prompt

/**
 * Represents a function response [Part].
 *
 * @property id The identifier of the function call that the response is for.
 * @property name Name of the function to respond to.
 * @property response The function response in JSON schema.
 */
public data class FunctionResponsePart(
  public val id: String?,
  public val name: String,
  public val response: Map<String, Any>
) : Part() {
  /**
   * The two-argument create leaves id null. Data class equality compares id, name and response, so
   * a part with a null id never equals one that has an id.
   */
  public companion object {
    /**
     * Creates a [FunctionResponsePart] with the given name and response.
     *
     * @param name Name of the function to respond to.
     * @param response The function response in JSON schema.
     */
    public fun create(name: String, response: Map<String, Any>): FunctionResponsePart =
      FunctionResponsePart(null, name, response)

    /**
     * Creates a [FunctionResponsePart] with the given identifier, name, and response.
     *
     * @param id The identifier of the function call that the response is for.
     * @param name Name of the function to respond to.
     * @param response The function response in JSON schema.
     */
    public fun create(id: String?, name: String, response: Map<String, Any>): FunctionResponsePart =
      FunctionResponsePart(id, name, response)
  }
}
