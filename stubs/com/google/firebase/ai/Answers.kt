// Stands in for the generative model behind firebase-ai, which can't be had here. It computes every answer
// from the request itself, no canned replies:
// - an answer is JSON in the request's response schema: strings are the user's words (or, after a function
//   response, that response's value under the same key), an enum takes the value the function response or the
//   words name (else its first), numbers are 0, booleans false, arrays empty, objects are filled the same way;
// - with a function declared, the first reply calls it once, each parameter filled from the words the same way.
package com.google.firebase.ai

import com.google.firebase.ai.type.FunctionCallPart
import com.google.firebase.ai.type.FunctionDeclaration
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

private val calls = AtomicLong()

/** Fills JSON Schema [s] from [text] and the function response [reply]; [key] is the property being filled. */
internal fun fill(s: JsonObject, text: String, reply: JsonObject?, key: String? = null): JsonElement {
    val said = leaves(reply)
    val same = said.firstOrNull { it.first == key }?.second
    s["enum"]?.let { e ->
        val values = e.jsonArray.map { it.jsonPrimitive.content }
        val words = said.joinToString(" ") { it.second }
        return JsonPrimitive(values.firstOrNull { it.equals(same, true) } ?: values.firstOrNull { names(words, it) }
            ?: values.firstOrNull { names(text, it) } ?: values.first())
    }
    return when (s["type"]?.jsonPrimitive?.content) {
        "object" -> JsonObject((s["properties"] as? JsonObject).orEmpty().mapValues { (k, v) -> fill(v.jsonObject, text, reply, k) })
        "array" -> JsonArray(emptyList())
        "boolean" -> JsonPrimitive(false)
        "integer", "number" -> JsonPrimitive(0)
        else -> JsonPrimitive(same ?: text)
    }
}

internal fun callFor(declaration: FunctionDeclaration, text: String) = FunctionCallPart(
    declaration.name,
    declaration.parameters.mapValues { (k, v) -> fill(v.json, text, null, k) },
    "call-${calls.incrementAndGet()}",
)

/** What a function response holds, as a sentence: its values with their keys. */
internal fun say(response: JsonObject) = leaves(response).joinToString(". ") { "${it.first}: ${it.second}" }

private fun names(words: String, value: String) =
    Regex("\\b${Regex.escape(value)}\\b", RegexOption.IGNORE_CASE).containsMatchIn(words)

/** Every primitive value in [e] with the key it sits under. */
private fun leaves(e: JsonElement?, key: String? = null): List<Pair<String?, String>> = when (e) {
    is JsonObject -> e.flatMap { (k, v) -> leaves(v, k) }
    is JsonArray -> e.flatMap { leaves(it, key) }
    is JsonPrimitive -> listOf(key to e.content)
    null -> emptyList()
}
