// Stands in for firebase-ai's request and response types: Content and its `content { }` builder, the parts
// (text, image, inline data, function call and function response) and GenerateContentResponse.
package com.google.firebase.ai.type

import android.graphics.Bitmap
import com.google.firebase.ai.InferenceSource
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

interface Part

class TextPart(val text: String) : Part

class ImagePart(val image: Bitmap) : Part

class InlineData(val data: ByteArray, val mimeType: String) : Part

class FunctionCallPart(val name: String, val args: Map<String, JsonElement>, val id: String? = null) : Part

class FunctionResponsePart(val name: String, val response: JsonObject, val id: String? = null) : Part

class Content(val role: String?, val parts: List<Part>) {
    class Builder(private val role: String?) {
        private val parts = mutableListOf<Part>()
        fun addText(text: String) { parts += TextPart(text) }
        fun addImage(image: Bitmap) { parts += ImagePart(image) }
        fun addPart(part: Part) { parts += part }
        fun build() = Content(role, parts.toList())
    }
}

fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content = Content.Builder(role).apply(init).build()

/**
 * This stub holds text and functionCalls as given and has no candidates, prompt feedback or usage
 * metadata, unlike firebase-ai's response, which derives both from its candidates.
 */
class GenerateContentResponse internal constructor(
    val text: String?,
    val functionCalls: List<FunctionCallPart>,
    val inferenceSource: InferenceSource,
)
