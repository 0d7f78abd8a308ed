// Stands in for the generative model behind firebase-ai, which can't be had here. It computes every answer
// from the request itself, no canned replies. The words of a picture are read by Debian's Tesseract (the
// `tesseract` program) and join the request's words.
// - an answer is JSON in the request's response schema: a string takes the value of a line of the words that
//   names it ("Hazard: …" fills hazard, a plural too), else the first line less any leading "Name:" label (after a
//   function response: that response's value under the same key, else empty); an enum takes the value the function
//   response or the words name (else its first); a yes/no field says yes when the words name its key or words were
//   read off a picture; a list of strings holds the lines read off a picture; numbers are 0; objects are filled
//   the same way;
// - with a function declared, the first reply calls it once, each parameter filled from the words the same way.
package com.google.firebase.ai

import android.graphics.Bitmap
import com.google.firebase.ai.type.FunctionCallPart
import com.google.firebase.ai.type.FunctionDeclaration
import java.io.ByteArrayOutputStream
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

private val calls = AtomicLong()

/**
 * Fills JSON Schema [s] from [text], the lines [seen] read off a picture (already in [text]) and the function
 * response [reply]; [key] is the property being filled.
 */
internal fun fill(s: JsonObject, text: String, reply: JsonObject?, key: String? = null, seen: List<String> = emptyList()): JsonElement {
    val said = leaves(reply)
    val same = said.firstOrNull { it.first == key }?.second
    s["enum"]?.let { e ->
        val values = e.jsonArray.map { it.jsonPrimitive.content }
        val words = said.joinToString(" ") { it.second }
        return JsonPrimitive(values.firstOrNull { it.equals(same, true) } ?: values.firstOrNull { names(words, it) }
            ?: values.firstOrNull { names(text, it) } ?: values.first())
    }
    return when (s["type"]?.jsonPrimitive?.content) {
        "object" -> JsonObject((s["properties"] as? JsonObject).orEmpty().mapValues { (k, v) -> fill(v.jsonObject, text, reply, k, seen) })
        "array" -> JsonArray(if (s["items"]?.jsonObject?.get("type")?.jsonPrimitive?.content == "string") seen.map(::JsonPrimitive) else emptyList())
        "boolean" -> JsonPrimitive(seen.isNotEmpty() || key != null && Regex("\\b${Regex.escape(key)}(e?s)?\\b", RegexOption.IGNORE_CASE).containsMatchIn(text))
        "integer", "number" -> JsonPrimitive(0)
        else -> JsonPrimitive(if (reply != null) same.orEmpty() else line(text, key))
    }
}

/** The value of the line of [text] that names [key] ("Hazard: …", a plural too), else the first line less its label. */
private fun line(text: String, key: String?): String {
    val lines = text.lines().map { it.trim() }.filter { it.isNotEmpty() }
    val named = key?.let { Regex("^${Regex.escape(it)}(e?s)?\\s*:\\s*(.*)$", RegexOption.IGNORE_CASE) }
    return lines.firstNotNullOfOrNull { named?.find(it)?.groupValues?.get(2) }
        ?: lines.firstOrNull()?.replace(Regex("^\\p{L}[\\p{L} ]*:\\s*"), "").orEmpty()
}

/** What Tesseract read off each picture still in use: a check sends the same picture to several steps. */
private val read = Collections.synchronizedMap(WeakHashMap<Bitmap, List<String>>())

/** The lines of words in [picture], as Tesseract reads them off its PNG. */
internal fun wordsIn(picture: Bitmap): List<String> = read.getOrPut(picture) {
    val png = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    val ocr = ProcessBuilder("tesseract", "stdin", "stdout").redirectError(ProcessBuilder.Redirect.DISCARD).start()
    ocr.outputStream.use { it.write(png) }
    ocr.inputStream.bufferedReader().readLines().map { it.trim() }.filter { it.isNotEmpty() }.also { ocr.waitFor() }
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
