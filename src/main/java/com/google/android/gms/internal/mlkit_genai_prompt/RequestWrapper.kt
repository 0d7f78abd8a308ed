/*
 * Bundles a content request with an optional output class and a schema-in-prompt flag, exposing
 * them through GenerateRequestInfo.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.mlkit.genai.prompt.GenerateContentRequest
import kotlin.reflect.KClass

internal data class RequestWrapper(
  val generateContentRequest: GenerateContentRequest,
  val outputClass: KClass<*>?,
  val includeSchemaInPrompt: Boolean,
) : GenerateRequestInfo {
  /**
   * JvmName keeps these explicit getters from clashing on the JVM with the data class's generated
   * property getters of the same names.
   */
  @JvmName("generateContentRequestOf") fun getGenerateContentRequest() = generateContentRequest
  @JvmName("outputClassOf") fun getOutputClass() = outputClass
  override fun contentRequest() = generateContentRequest
  override fun outputClass() = outputClass
  override fun includeSchemaInPrompt() = includeSchemaInPrompt
}
