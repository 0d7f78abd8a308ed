/*
 * Sends prompts to generative models through the Firebase AI SDK and returns their answers as
 * parsed JSON objects. Configured models are cached under keys built from the mode or a "TOOL"
 * prefix, the model name, the system prompt, the schema and, for tool models, the function
 * declaration. json and jsonWithFunction walk a list of cloud model names and move on after errors
 * that match a retryable pattern or a timeout. They walk the whole list again after a backoff only
 * when the last error looks like a quota error, for at most three passes. A lazily built probe
 * model serves the on-device status, download, name and warm-up calls.
 */
package app.web.stillrecalled.ai

import android.graphics.Bitmap
import android.util.Log
import app.web.stillrecalled.data.recallBatch
import com.google.firebase.Firebase
import com.google.firebase.ai.DownloadStatus
import com.google.firebase.ai.FirebaseAI
import com.google.firebase.ai.ai
import com.google.firebase.ai.GenerativeModel
import com.google.firebase.ai.InferenceMode
import com.google.firebase.ai.InferenceSource
import com.google.firebase.ai.OnDeviceConfig
import com.google.firebase.ai.OnDeviceModelStatus
import com.google.firebase.ai.type.AudioTranscriptionConfig
import com.google.firebase.ai.type.FunctionDeclaration
import com.google.firebase.ai.type.FunctionResponsePart
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.LiveSession
import com.google.firebase.ai.type.RequestOptions
import com.google.firebase.ai.type.ResponseModality
import com.google.firebase.ai.type.Schema
import com.google.firebase.ai.type.Tool
import com.google.firebase.ai.type.content
import com.google.firebase.ai.type.generationConfig
import com.google.firebase.ai.type.liveGenerationConfig
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Model calls for the app: JSON answers from cloud or on-device models, tool calls, server templates,
 * Live sessions and the on-device model's status.
 */
object Ai {
    /**
     * Picks the on-device config in model(): the first three prefer on-device, prefer cloud or run
     * only on-device, each capped at 400 output tokens with temperature 0, while CLOUD_ONLY never
     * runs on the device.
     */
    enum class Mode { ON_DEVICE_FIRST, CLOUD_FIRST, DEVICE_ONLY, CLOUD_ONLY }

    /**
     * The pieces of one user message, added to the request in list order as text or image parts.
     */
    sealed interface Part
    data class Text(val text: String) : Part
    data class Image(val bitmap: Bitmap) : Part

    /**
     * system is put ahead of the JSON instruction, and schema is used twice: converted into the
     * response schema and written into the instruction text.
     */
    data class Prompt(val system: String, val schema: JSONObject)
    /**
     * onDevice is true only when the SDK reports on-device inference, and then model holds a fixed
     * label instead of the cloud model name.
     */
    data class Answer(val json: JSONObject, val onDevice: Boolean, val model: String)

    /**
     * A 40 s request timeout shared by every cached model; each call also wraps its work in its
     * own 60 s or 90 s coroutine timeout.
     */
    internal val options = RequestOptions(timeoutInMillis = 40_000L)

    /**
     * Shared by model() and toolModel(), which both lock on this map; entries are never removed,
     * so each distinct key keeps its model for the life of the process.
     */
    private val models = HashMap<String, GenerativeModel>()

    /** Errors worth trying the next model for. */
    private val RETRYABLE = Regex(
        """\b(404|429|500|503|504)\b|NOT_FOUND|high demand|overloaded|RESOURCE_EXHAUSTED|UNAVAILABLE|timed? ?out|Timeout""",
        RegexOption.IGNORE_CASE,
    )

    /**
     * Built on first use for the "global" location; Live sessions instead build their own instance
     * for each location in liveSessionAt.
     */
    internal val ai: FirebaseAI by lazy { Firebase.ai(backend = GenerativeBackend.agentPlatform("global")) }

    /**
     * Used only to ask about and manage the on-device model, never to produce answers.
     */
    private val probe by lazy {
        ai.generativeModel("gemini-3.5-flash-lite", onDeviceConfig = OnDeviceConfig(mode = InferenceMode.PREFER_ON_DEVICE))
    }

    /**
     * getOrPut runs inside the lock, so concurrent callers with equal inputs get one shared
     * instance instead of building two.
     */
    internal fun model(prompt: Prompt, mode: Mode, cloudModel: String): GenerativeModel =
        synchronized(models) {
            // Cached per mode, cloud model, system prompt and response schema.
            val key = "${mode.name}|${cloudModel}|${prompt.system.hashCode()}|${prompt.schema.toString().hashCode()}"
            models.getOrPut(key) {
                ai.generativeModel(
                    modelName = cloudModel,
                    generationConfig = generationConfig {
                        // The JSON mime type and response schema shape the output, and temperature
                        // 0 keeps answers as repeatable as the model allows.
                        responseMimeType = "application/json"
                        responseSchema = toSchema(prompt.schema)
                        temperature = 0f
                    },
                    systemInstruction = content { addText(prompt.system + "\n\n" + jsonInstruction(prompt.schema)) },
                    requestOptions = options,
                    onDeviceConfig = when (mode) {
                        Mode.ON_DEVICE_FIRST -> OnDeviceConfig(mode = InferenceMode.PREFER_ON_DEVICE, maxOutputTokens = 400, temperature = 0f)
                        Mode.CLOUD_FIRST -> OnDeviceConfig(mode = InferenceMode.PREFER_IN_CLOUD, maxOutputTokens = 400, temperature = 0f)
                        Mode.DEVICE_ONLY -> OnDeviceConfig(mode = InferenceMode.ONLY_ON_DEVICE, maxOutputTokens = 400, temperature = 0f)
                        Mode.CLOUD_ONLY -> OnDeviceConfig(mode = InferenceMode.ONLY_IN_CLOUD)
                    },
                )
            }
        }

    /**
     * For each pass, tries each cloud model in order and returns the first parsed answer. With
     * models [A, B] both failing with 429, it tries A and B, waits 4 s, tries both again, waits 8
     * s, tries both a third time, then throws the last error. An empty list throws
     * IllegalStateException at once.
     */
    suspend fun json(prompt: Prompt, parts: List<Part>, mode: Mode, cloudModels: List<String>): Answer {
        var last: Throwable? = null
        for (attempt in 0..2) { // walk the chain; after a quota error back off and walk it again
            for (cloudModel in cloudModels) {
                val t0 = System.currentTimeMillis()

                try {
                    val answer =
                        withTimeout(60_000) {
                            model(prompt, mode, cloudModel).generateContent(content {
                                for (part in parts) when (part) {
                                    is Text -> addText(part.text)
                                    is Image -> addImage(part.bitmap)
                                }
                            })
                        }

                    // With ON_DEVICE_FIRST or CLOUD_FIRST the SDK chooses where to run, so the
                    // reported source, not the mode, decides the label.
                    val onDevice = answer.inferenceSource == InferenceSource.ON_DEVICE

                    val shownModel = if (onDevice) "on device" else cloudModel

                    val dt = System.currentTimeMillis() - t0

                    Log.i("StillRecalled", "model call: $shownModel, $dt ms")

                    // If the text holds no braces, parseJson's IllegalArgumentException message
                    // matches none of RETRYABLE's words, so it is rethrown instead of moving to
                    // the next model.
                    return Answer(json = parseJson(answer.text.orEmpty()), onDevice = onDevice, model = if (onDevice) "Gemini Nano" else cloudModel)
                }
                catch (e: Throwable) {
                    // toString holds both the class name and the message, so the pattern can match
                    // either; any other error stops the whole chain at once.
                    if (RETRYABLE.containsMatchIn(e.toString()) || e is TimeoutCancellationException) last = e else throw e
                }
            }
            // last is null here only when cloudModels is empty, because a success returns from
            // inside the loop.
            if (attempt >= 2 || last == null) break
            // Only quota errors justify waiting and walking the chain again; other retryable
            // errors end after a single pass.
            if (!Regex("""\b429\b|RESOURCE_EXHAUSTED|quota""", RegexOption.IGNORE_CASE).containsMatchIn(last.toString())) break

            delay(4_000L shl attempt) // 4s, then 8s, then we give up.
        }
        // The error thrown is the one from the last model that failed with a retryable error.
        throw last ?: IllegalStateException("no model answered")
    }

    /** Tries each location in turn and returns the first Live session that connects, with its location. */
    suspend fun liveSession(
        model: String,
        locations: List<String>,
        system: String,
        tool: JSONObject,
    ): Pair<LiveSession, String> {
        var last: Throwable? = null
        for (location in locations) {
            try {
                return liveSessionAt(model, location, system, tool) to location
            } catch (e: CancellationException) {
                if (e is TimeoutCancellationException) last = e else throw e   // a timeout moves on to the next location
            } catch (e: Exception) {
                // The message is cut to 120 characters; the error is kept and the next location
                // tried.
                Log.w("StillRecalled", "yard sale: Live refused at $location: ${e.javaClass.simpleName}: ${e.message?.take(120)}")
                last = e
            }
        }
        // An empty location list throws IllegalStateException.
        throw (last ?: IllegalStateException("no Live location"))
    }

    private suspend fun liveSessionAt(
        model: String,
        location: String,
        system: String,
        tool: JSONObject,
    ): LiveSession {
        // tool must hold parameters.properties, or getJSONObject throws JSONException; required is
        // optional and defaults to empty.
        val props = tool.getJSONObject("parameters").getJSONObject("properties")

        val required = tool.getJSONObject("parameters").optJSONArray("required") ?: JSONArray()
        val requiredNames = (0 until required.length()).map { required.getString(it) }.toSet()

        val parameters: Map<String, Schema> = buildMap {
            // Every parameter becomes a string schema whatever type it declares, and an empty
            // description becomes null.
            for (k in props.keys()) put(k, Schema.str(props.getJSONObject(k).optString("description").ifEmpty { null }))
        }

        // A separate FirebaseAI instance per location, so each attempt reaches a different
        // regional endpoint.
        val liveAi = Firebase.ai(backend = GenerativeBackend.agentPlatform(location))
        val live  = liveAi.liveModel(
            modelName = model,
            generationConfig = liveGenerationConfig {
                // Replies come back as audio, with transcriptions of both the model's speech and
                // the user's.
                responseModality = ResponseModality.AUDIO
                outputAudioTranscription = AudioTranscriptionConfig()
                inputAudioTranscription = AudioTranscriptionConfig()
                temperature = 0.3f
            },
            systemInstruction = content { addText(system) },
            tools = listOf(Tool.functionDeclarations(listOf(
                FunctionDeclaration(
                    name = tool.getString("name"),
                    description = tool.getString("description"),
                    parameters = parameters,
                    optionalParameters = parameters.keys.filter { it !in requiredNames },
                )
            )))
        )

        // A 15 s connect limit; its timeout is what lets liveSession move on to the next location.
        return withTimeout(15_000) { live.connect() }
    }

    /** The field-guide entry for one unknown notice, written and shared by [recallBatch]; null when
     *  that fails or [cancelled] says so. */
    suspend fun unknownCard(notice: JSONObject, prompt: Prompt, cloudModels: List<String>, cancelled: () -> Boolean): JSONObject? {
        val spots = JSONObject()
        // Runs the batch for this one notice with a one-permit semaphore and a fresh counter; it
        // fills spots, and coroutineScope waits for all of its work.
        coroutineScope { recallBatch(this, listOf(notice), Semaphore(1), LiveSettings.get(), prompt, cloudModels, spots, Ref.IntRef()) }
        // cancelled is checked only after the batch finishes, and a true result discards the
        // entry. The entry is looked up under the notice's trimmed RecallNumber.
        return if (cancelled()) null else spots.optJSONObject(notice.optString("RecallNumber").trim())
    }

    /** Runs a server prompt template by id. Its answer is never on-device. */
    suspend fun template(templateId: String, inputs: Map<String, Any>): Answer {
        val t0 = System.currentTimeMillis()
        // No fallback or retry: any error or the 60 s timeout goes straight to the caller.
        val answer = withTimeout(60_000) { ai.templateGenerativeModel().generateContent(templateId, inputs) }
        Log.i("StillRecalled", "model call: template $templateId, ${System.currentTimeMillis() - t0} ms")
        return Answer(json = parseJson(answer.text.orEmpty()), onDevice = false, model = "template $templateId")
    }

    /** A cloud-only model that may call [fn], cached like [model]. */
    @Throws(JSONException::class)
    internal fun toolModel(prompt: Prompt, cloudModel: String, fn: Function): GenerativeModel = synchronized(models) {
        // The "TOOL" prefix keeps these keys apart from model()'s, which start with a Mode name.
        // The schema and fn's declaration are in the key, so each function gets a model that declares it.
        val key = "TOOL|${cloudModel}|${prompt.system.hashCode()}|${prompt.schema.toString().hashCode()}|${fn.declaration.toString().hashCode()}"
        // Builds the model inside the lock only when no model exists yet for this key.
        models.getOrPut(key) {
            // The parameter conversion matches liveSessionAt: every parameter becomes a string,
            // and only the names in required are non-optional.
            val props = fn.declaration.getJSONObject("parameters").getJSONObject("properties")

            val required = fn.declaration.getJSONObject("parameters").optJSONArray("required") ?: JSONArray()

            val requiredNames = (0 until required.length()).map { required.getString(it) }.toSet()

            val parameters: Map<String, Schema> = buildMap {
                for (k in props.keys()) put(k, Schema.str(props.getJSONObject(k).optString("description").ifEmpty { null }))
            }

            ai.generativeModel(
                modelName = cloudModel,
                generationConfig = generationConfig {
                    responseMimeType = "application/json"
                    responseSchema = toSchema(prompt.schema)
                    temperature = 0f
                },
                tools = listOf(Tool.functionDeclarations(listOf(
                    FunctionDeclaration(
                        name = fn.declaration.getString("name"),
                        description = fn.declaration.getString("description"),
                        parameters = parameters,
                        optionalParameters = parameters.keys.filter { it !in requiredNames },
                    ),
                ))),
                systemInstruction = content { addText(prompt.system + "\n\n" + jsonInstruction(prompt.schema)) },
                requestOptions = options,
                onDeviceConfig = OnDeviceConfig(mode = InferenceMode.ONLY_IN_CLOUD),
            )
        }
    }

    /** Like [json], but the cloud model may call [fn] before it answers. */
    suspend fun jsonWithFunction(prompt: Prompt, parts: List<Part>, cloudModels: List<String>, fn: Function): Answer {
        // Uses the same pass and backoff shape as json, but the 90 s cap covers both chat turns.
        var last: Throwable? = null
        for (attempt in 0..2) {
            for (model in cloudModels) {
                val t0 = System.currentTimeMillis()
                try {
                    val text = withTimeout(90_000) {
                        // A fresh chat per model, so no history carries over from a failed
                        // attempt.
                        val chat = toolModel(prompt, model, fn).startChat()
                        var response = chat.sendMessage(content {
                            for (part in parts) when (part) {
                                is Text -> addText(part.text)
                                is Image -> addImage(part.bitmap)
                            }
                        })
                        // Only the first function call is answered, in one round; the reply that
                        // follows is taken as the final text.
                        val call = response.functionCalls.firstOrNull()
                        if (call != null) {
                            // our code answers the call, then the model writes its final answer
                            val result = fn.run(JSONObject(JsonObject(call.args).toString()))
                            response = chat.sendMessage(content("function") {
                                addPart(FunctionResponsePart(call.name, Json.parseToJsonElement(result.toString()).jsonObject))
                            })
                        }
                        response.text.orEmpty()
                    }
                    Log.i("StillRecalled", "model call: $model, ${System.currentTimeMillis() - t0} ms")

                    // Falls back to json with CLOUD_ONLY and this single model, which brings
                    // json's own passes and backoff with it.
                    if (!text.contains('{')) { // no JSON came back; ask the same model again without the tool
                        return json(prompt, parts, Mode.CLOUD_ONLY, listOf(model))
                    }
                    return Answer(json = parseJson(text), onDevice = false, model = model)
                } catch (e: Throwable) {
                    if (RETRYABLE.containsMatchIn(e.toString()) || e is TimeoutCancellationException) last = e else throw e
                }
            }
            if (attempt >= 2 || last == null) break
            if (!Regex("""\b429\b|RESOURCE_EXHAUSTED|quota""", RegexOption.IGNORE_CASE).containsMatchIn(last.toString())) break
            delay(4_000L shl attempt)
        }
        throw last ?: IllegalStateException("no model answered")
    }

    /** Takes the outermost JSON object out of a model answer, ignoring any text around it. */
    fun parseJson(text: String): JSONObject {
        // For "Sure: {\"a\":{\"b\":1}} ok", start is the first '{' and end the last '}', giving
        // {"a":{"b":1}}.
        val start = text.indexOf('{')

        val end = text.lastIndexOf('}')
        // Text with no '{', or whose last '}' comes before its first '{', throws
        // IllegalArgumentException.
        require(start >= 0 && end > start) { "no JSON in the answer" }
        return JSONObject(text.substring(start, end + 1))
    }

    /** Appended to the system prompt so the model answers in the schema's shape. */
    private fun jsonInstruction(schema: JSONObject): String =
        "Reply with only one JSON object and no other text. It must follow this JSON Schema exactly: $schema"

    /** Turns a JSON Schema object into the SDK's [Schema]. Any type it does not know becomes a string. */
    fun toSchema(s: JSONObject): Schema {
        // An empty or missing description becomes null.
        val description = s.optString("description").ifEmpty { null }

        // enum is checked before type, so {"type":"string","enum":["x","y"]} becomes an
        // enumeration, with every value read as a string.
        if (s.has("enum")) {
            val values = s.getJSONArray("enum")
            return Schema.enumeration((0 until values.length()).map { values.getString(it) }, description)
        }

        // An array with no items gets string items; a missing or unknown type falls through to a
        // string.
        return when (s.optString("type")) {
            "boolean" -> Schema.boolean(description)
            "integer" -> Schema.numInt(description)
            "number" -> Schema.numDouble(description)
            "array" -> Schema.array(toSchema(s.optJSONObject("items") ?: JSONObject().put("type", "string")), description)
            "object" -> {
                val raw = s.optJSONObject("properties") ?: JSONObject()

                val required = s.optJSONArray("required") ?: JSONArray()

                // Properties not named in required become optional; with properties a and b and
                // required ["a"], only b is optional.
                val requiredNames = (0 until required.length()).map { required.getString(it) }.toSet()

                val props = LinkedHashMap<String, Schema>()

                // Each property is converted recursively, and keys go in the order that raw.keys()
                // returns them.
                for (k in raw.keys()) props[k] = toSchema(raw.getJSONObject(k))
                Schema.obj(props, props.keys.filter { it !in requiredNames }, description)
            }
            else -> Schema.str(description)
        }
    }

    /**
     * A missing extension gives null, which falls to "unavailable", as does any thrown error.
     */
    suspend fun deviceStatus(): String = try {
        when (probe.onDeviceExtension?.checkStatus()) {
            OnDeviceModelStatus.AVAILABLE -> "available"
            OnDeviceModelStatus.DOWNLOADABLE -> "downloadable"
            OnDeviceModelStatus.DOWNLOADING -> "downloading"
            else -> "unavailable"
        }
    } catch (_: Throwable) {
        "unavailable"
    }

    /** Null when there is no on-device extension. */
    fun download(): Flow<DownloadStatus>? = probe.onDeviceExtension?.download()

    /** The on-device model's name, or empty when there is none. */
    suspend fun deviceModelName(): String = try {
        // No extension gives an empty string, as does any thrown error.
        probe.onDeviceExtension?.getModelName() ?: ""
    } catch (_: Throwable) {
        ""
    }

    /**
     * Any error is swallowed, so warming up never fails the caller.
     */
    suspend fun warmUp() {
        try { probe.onDeviceExtension?.warmUp() } catch (_: Throwable) {}
    }

    /** A function the model may call, and the code that answers it. */
    class Function(val declaration: JSONObject, val run: suspend (JSONObject) -> JSONObject)
}
