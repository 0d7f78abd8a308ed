/*
 * Rebuilds an ExplicitCacheMetadata from a JSON object that has the keys its toJson writes.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import org.json.JSONObject

/** Parser for [ExplicitCacheMetadata]. */
internal object ExplicitCacheMetadataParser : CacheMetadataParser {
  override fun parse(jsonObject: JSONObject): ModelDescriptor {
    val name = jsonObject.getString("name")
    val path = jsonObject.getString("path")
    val promptPrefix = jsonObject.getString("prompt_prefix")
    // Only model_name may be absent, and then it falls back to "unknown"; a missing name, path or
    // prompt_prefix makes getString throw JSONException.
    val modelName = jsonObject.optString("model_name", "unknown")
    return ExplicitCacheMetadata(name, path, promptPrefix, modelName)
  }
}
