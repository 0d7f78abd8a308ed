package com.google.android.gms.internal.mlkit_genai_prompt

import org.json.JSONArray
import org.json.JSONObject

// Names the Kotlin helpers use for types the client already has.
//
// The Java getters of these types (getDescription(), getItems(), getRole(), getText(), ...) are read
// as Kotlin properties of the same names, which take precedence over extensions; the extensions
// below add only the names and element types those getters lack.

internal val LlmFunctionSchema.type: Int get() = getDataType()
@Suppress("UNCHECKED_CAST")
internal val LlmFunctionSchema.propertySchemas: Map<String, LlmFunctionSchema>? get() = getProperties() as Map<String, LlmFunctionSchema>?
@Suppress("UNCHECKED_CAST")
internal val LlmFunctionSchema.requiredNames: List<String>? get() = getRequired() as List<String>?
@Suppress("UNCHECKED_CAST")
internal val LlmFunctionSchema.enum: List<String>? get() = getEnumValues() as List<String>?
@Suppress("UNCHECKED_CAST")
internal val LlmFunctionSchema.anyOfSchemas: List<LlmFunctionSchema>? get() = getAnyOf() as List<LlmFunctionSchema>?

/** A function declaration: LlmFunctionDeclaration. */
internal typealias FunctionDeclarationInfo = LlmFunctionDeclaration

internal val LlmFunctionDeclaration.response: LlmFunctionSchema? get() = getResponseSchema()

internal val LlmContent.functionTools: LlmFunctionTools? get() = getTools()
@Suppress("UNCHECKED_CAST")
internal val LlmFunctionTools.declarations: List<LlmFunctionDeclaration> get() = getFunctionDeclarations() as List<LlmFunctionDeclaration>

internal typealias ValueOrderComparator = FunctionNameComparator

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
internal typealias EntryKeyComparator<T> = MapEntryKeyComparator

/** A stored cache's metadata: CacheMetadataEntry. */
interface ModelDescriptor : CacheMetadataEntry {
  val name: String
  val description: String

  fun toJson(): JSONObject

  override fun cacheName(): String = name

  override fun cacheDescription(): String = description

  override fun toJsonObject(): JSONObject = toJson()
}

interface CacheMetadataParser {
  fun parse(jsonObject: JSONObject): ModelDescriptor
}

interface ModelDescriptorDecoder : CacheMetadataParser {
  fun decode(jsonObject: JSONObject): ModelDescriptor

  override fun parse(jsonObject: JSONObject): ModelDescriptor = decode(jsonObject)
}

/** A prefix message: a text LlmContent. */
class LlmMessage private constructor(val message: LlmContent) {
  companion object {
    fun ofText(role: Int, text: String): LlmMessage = LlmMessage(LlmContent.ofText(role, text))
  }
}

/** A function schema as JSON Schema: its type, enum values, properties and items. */
fun json(schema: LlmFunctionSchema): JSONObject = JSONObject().apply {
  put("type", listOf("", "string", "number", "integer", "boolean", "array", "object", "null").getOrElse(schema.type) { "" })
  schema.enum?.let { put("enum", JSONArray(it)) }
  schema.propertySchemas?.let { properties -> put("properties", JSONObject(properties.mapValues { json(it.value) })) }
  schema.items?.let { put("items", json(it)) }
}
