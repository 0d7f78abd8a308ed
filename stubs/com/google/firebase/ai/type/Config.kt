// Stands in for firebase-ai's request settings: GenerativeBackend, RequestOptions, generationConfig { },
// Schema (kept as the JSON Schema a request carries), Tool and FunctionDeclaration, liveGenerationConfig { },
// ResponseModality, AudioTranscriptionConfig, and FirebaseAIException, which carries the server's errors.
package com.google.firebase.ai.type

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * A plain exception that carries only a message here, whereas in firebase-ai FirebaseAIException
 * is the base of specific subclasses for server, quota, invalid key, blocked prompt and similar
 * errors.
 */
class FirebaseAIException(message: String) : Exception(message)

class GenerativeBackend private constructor(val location: String) {
    companion object {
        fun agentPlatform(location: String) = GenerativeBackend(location)
    }
}

class RequestOptions(val timeoutInMillis: Long = 180_000L)

/**
 * Only three settings here, whereas firebase-ai's GenerationConfig also takes top-k, top-p, max
 * output tokens, candidate count, stop sequences and penalties.
 */
class GenerationConfig {
    var responseMimeType: String? = null
    var responseSchema: Schema? = null
    var temperature: Float? = null
}

fun generationConfig(init: GenerationConfig.() -> Unit) = GenerationConfig().apply(init)

class Schema private constructor(internal val json: JsonObject) {
    companion object {
        private fun of(type: String, description: String?, vararg more: Pair<String, JsonElement>) = Schema(JsonObject(
            mapOf("type" to JsonPrimitive(type)) + more + listOfNotNull(description?.let { "description" to JsonPrimitive(it) }),
        ))

        fun str(description: String? = null) = of("string", description)
        fun enumeration(values: List<String>, description: String? = null) =
            of("string", description, "enum" to JsonArray(values.map(::JsonPrimitive)))
        fun boolean(description: String? = null) = of("boolean", description)
        fun numInt(description: String? = null) = of("integer", description)
        fun numDouble(description: String? = null) = of("number", description)
        fun array(items: Schema, description: String? = null) = of("array", description, "items" to items.json)
        fun obj(properties: Map<String, Schema>, optionalProperties: List<String> = emptyList(), description: String? = null) =
            of("object", description,
                "properties" to JsonObject(properties.mapValues { it.value.json }),
                "required" to JsonArray((properties.keys - optionalProperties.toSet()).map(::JsonPrimitive)))
    }
}

class FunctionDeclaration(
    val name: String,
    val description: String,
    val parameters: Map<String, Schema>,
    val optionalParameters: List<String> = emptyList(),
)

class Tool private constructor(internal val declarations: List<FunctionDeclaration>) {
    companion object {
        fun functionDeclarations(functionDeclarations: List<FunctionDeclaration>) = Tool(functionDeclarations)
    }
}

enum class ResponseModality { AUDIO }

class AudioTranscriptionConfig

class LiveGenerationConfig {
    var responseModality: ResponseModality? = null
    var outputAudioTranscription: AudioTranscriptionConfig? = null
    var inputAudioTranscription: AudioTranscriptionConfig? = null
    var temperature: Float? = null
}

fun liveGenerationConfig(init: LiveGenerationConfig.() -> Unit) = LiveGenerationConfig().apply(init)
