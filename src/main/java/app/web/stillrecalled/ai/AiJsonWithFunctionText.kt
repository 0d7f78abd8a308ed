package app.web.stillrecalled.ai

import android.util.Log
import com.google.firebase.ai.type.FunctionResponsePart
import com.google.firebase.ai.type.content
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject

// Send a prompt with a tool attached, run any function the model asks for on this phone,
// and return its final text. At most 3 rounds of up to 3 calls each; the last round only
// tells the model to answer.
suspend fun aiJsonWithFunctionText(
    prompt: Ai.Prompt, name: String, fn: Ai.Function, parts: List<Ai.Part>,
): String {
    val chat = Ai.toolModel(prompt, name, fn).startChat()
    var response = chat.sendMessage(content {
        for (p in parts) when (p) {
            is Ai.Text -> addText(p.text)
            is Ai.Image -> addImage(p.bitmap)
        }
    })
    var rounds = 0
    while (response.functionCalls.isNotEmpty() && rounds < 3) {
        // Calls past the third in one response get no response part.
        val results = response.functionCalls.take(3).map { call ->
            val args = JSONObject()
            // Primitives go in unquoted; objects and arrays go in as their JSON text.
            call.args.forEach { (k, v) -> args.put(k, (v as? JsonPrimitive)?.content ?: v.toString()) }
            // Only rounds 0 and 1 run fn, so at most six runs; round 2 answers every call with a
            // note.
            val out = if (rounds < 2) fn.run(args)
                else JSONObject().put("note", "No more lookups. Answer now.")
            FunctionResponsePart(call.name,
                Json.parseToJsonElement(out.toString()).jsonObject)
        }
        Log.i("StillRecalled", "function call: ${response.functionCalls.first().name}, answered on this phone")
        response = chat.sendMessage(content("function") {
            results.forEach { part -> addPart(part) }
        })
        rounds++
    }
    // A reply without text gives an empty string.
    return response.text ?: ""
}
