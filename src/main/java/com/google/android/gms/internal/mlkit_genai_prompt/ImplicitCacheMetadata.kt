package com.google.android.gms.internal.mlkit_genai_prompt

import org.json.JSONObject

/**
 * Persisted metadata for one implicit-cache entry.
 *
 * @property name Entry id.
 * @property path Path of the cache file.
 * @property lastAccessTime Last access time.
 * @property modelName Model the cache was generated for; metadata without the field decodes as
 *   `"unknown"`.
 */
internal class ImplicitCacheMetadata(
  override val name: String,
  private val path: String,
  val lastAccessTime: Long,
  val modelName: String,
) : ModelDescriptor {
  /**
   * The description is the cache file path.
   */
  override val description: String
    get() = path

  /**
   * These keys must match the ones ImplicitCacheMetadataDecoder reads, or stored entries will not
   * decode.
   */
  override fun toJson(): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put("id", name)
    jsonObject.put("path", path)
    jsonObject.put("last_access_time", lastAccessTime)
    jsonObject.put("model_name", modelName)
    return jsonObject
  }

  /**
   * Equality covers all four fields, so entries that differ only in access time are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ImplicitCacheMetadata) return false
    if (name != other.name) return false
    if (path != other.path) return false
    if (lastAccessTime != other.lastAccessTime) return false
    if (modelName != other.modelName) return false
    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + path.hashCode()
    result = 31 * result + lastAccessTime.hashCode()
    result = 31 * result + modelName.hashCode()
    return result
  }

  override fun toString(): String {
    return "ImplicitCacheMetadata(" +
      "name=$name, " +
      "path=$path, " +
      "lastAccessTime=$lastAccessTime, " +
      "modelName=$modelName" +
      ")"
  }
}
