/*
 * Holds the fields of one explicitly cached resource and writes them out as JSON, using the same
 * keys that ExplicitCacheMetadataParser reads back.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import org.json.JSONObject

/** Metadata for an explicit cached resource. */
internal data class ExplicitCacheMetadata(
  override val name: String,
  private val path: String,
  val promptPrefix: String,
  val modelName: String,
) : ModelDescriptor {
  /**
   * The private path can be read from outside only through description.
   */
  override val description: String
    get() = path

  override fun toJson(): JSONObject {
    val json = JSONObject()
    json.put("name", name)
    json.put("path", path)
    json.put("prompt_prefix", promptPrefix)
    json.put("model_name", modelName)
    return json
  }
}
