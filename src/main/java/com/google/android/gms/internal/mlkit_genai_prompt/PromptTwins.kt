package com.google.android.gms.internal.mlkit_genai_prompt

import org.json.JSONArray
import org.json.JSONObject

// Names the Kotlin helpers use for types the client already has.

/** A function schema: zzkd. */
internal typealias Schema3 = zzkd

internal val zzkd.type: Int get() = zza()
internal val zzkd.format: String? get() = zzb()
internal val zzkd.description: String? get() = zzc()
@Suppress("UNCHECKED_CAST")
internal val zzkd.properties: Map<String, zzkd>? get() = zzd() as Map<String, zzkd>?
@Suppress("UNCHECKED_CAST")
internal val zzkd.required: List<String>? get() = zze() as List<String>?
@Suppress("UNCHECKED_CAST")
internal val zzkd.enum: List<String>? get() = zzf() as List<String>?
internal val zzkd.nullable: Boolean? get() = zzg()
internal val zzkd.items: zzkd? get() = zzh()
internal val zzkd.minItems: Long? get() = zzi()
internal val zzkd.maxItems: Long? get() = zzj()
internal val zzkd.minimum: Double? get() = zzk()
internal val zzkd.maximum: Double? get() = zzl()
internal val zzkd.minLength: Long? get() = zzm()
internal val zzkd.maxLength: Long? get() = zzn()
internal val zzkd.pattern: String? get() = zzo()
@Suppress("UNCHECKED_CAST")
internal val zzkd.anyOf: List<zzkd>? get() = zzp() as List<zzkd>?
internal val zzkd.minProperties: Long? get() = zzq()
internal val zzkd.maxProperties: Long? get() = zzr()
internal val zzkd.title: String? get() = zzs()

/** A function declaration: zzjz. */
internal typealias FunctionDeclarationInfo = zzjz

internal val zzjz.name: String get() = zza()
internal val zzjz.description: String? get() = zzb()
internal val zzjz.parameters: zzkd? get() = zzc()
internal val zzjz.response: zzkd? get() = zzd()

/** A message of a request: zzif. */
internal typealias LlmContent = zzif

internal val zzif.role: Int get() = zza()
internal val zzif.type: Int get() = zzk()
internal val zzif.text: String? get() = zzb()
internal val zzif.document: zzke? get() = zzj()
@Suppress("UNCHECKED_CAST")
internal val zzke.functionDeclarations: List<zzjz> get() = zza() as List<zzjz>

internal typealias ValueOrderComparator = zzaca

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
internal typealias EntryKeyComparator<T> = zzabz

/** A stored cache's metadata: zzzd. */
interface ModelDescriptor : zzzd {
  val name: String
  val description: String

  fun toJson(): JSONObject

  override fun zza(): String = name

  override fun zzb(): String = description

  override fun zzc(): JSONObject = toJson()
}

interface CacheMetadataParser {
  fun parse(jsonObject: JSONObject): ModelDescriptor
}

interface ModelDescriptorDecoder : CacheMetadataParser {
  fun decode(jsonObject: JSONObject): ModelDescriptor

  override fun parse(jsonObject: JSONObject): ModelDescriptor = decode(jsonObject)
}

/** A prefix message: a text zzif. */
class LlmMessage private constructor(val message: zzif) {
  companion object {
    fun ofText(role: Int, text: String): LlmMessage = LlmMessage(zzif.zzm(role, text))
  }
}

/** A function schema as JSON Schema: its type, enum values, properties and items. */
fun json(schema: zzkd): JSONObject = JSONObject().apply {
  put("type", listOf("", "string", "number", "integer", "boolean", "array", "object", "null").getOrElse(schema.type) { "" })
  schema.enum?.let { put("enum", JSONArray(it)) }
  schema.properties?.let { p -> put("properties", JSONObject(p.mapValues { json(it.value) })) }
  schema.items?.let { put("items", json(it)) }
}
