/*
 * Rebuilds an ImplicitCacheMetadata from the keys its toJson writes; a missing id, path or
 * last_access_time makes the org.json getters throw a JSONException.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import org.json.JSONObject

/**
 * Decoder for [ImplicitCacheMetadata].
 *
 * Missing `model_name` defaults to `"unknown"`.
 */
internal object ImplicitCacheMetadataDecoder : ModelDescriptorDecoder {
  override fun decode(jsonObject: JSONObject): ModelDescriptor {
    return ImplicitCacheMetadata(
      name = jsonObject.getString("id"),
      path = jsonObject.getString("path"),
      lastAccessTime = jsonObject.getLong("last_access_time"),
      modelName = jsonObject.optString("model_name", "unknown"),
    )
  }
}
