// Stands in for the AICore app (package com.google.android.aicore), the device's model service that the on-device
// client in src/main/java/com/google/** binds to. It lives in this process: its binder hands the service object
// out directly (queryLocalInterface), so no parcel crosses. It serves the prompt features the client asks for, a
// model download with progress (or a failure, when told to fail), and answers computed from the request itself:
// JSON in the JSON Schema that the request's text names, filled from the request's own words and the words its
// images carry (read by Tesseract) by the same rules as the cloud stand-in (com.google.firebase.ai.fill), or else
// the words themselves. With functions declared, its first answer calls the first of them, as the cloud
// stand-in does (callFor). It counts a request's tokens (words and punctuation marks) up to its token capacity,
// says which optional prompt features its model serves (servedFeatures), and keeps the prefix that a request sends
// under a cache handle in that handle's file (its state, through the request's state callback), so that a later
// request with the handle is answered with the prefix among its words.
package com.google.android.aicore

import android.app.Application
import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import com.google.android.gms.internal.mlkit_genai_prompt.AiCoreFeature
import com.google.android.gms.internal.mlkit_genai_prompt.AiCoreService
import com.google.android.gms.internal.mlkit_genai_prompt.AiCoreServiceProviderCallback
import com.google.android.gms.internal.mlkit_genai_prompt.AiCoreServiceProviderStub
import com.google.android.gms.internal.mlkit_genai_prompt.AiCoreDownloadCallback
import com.google.android.gms.internal.mlkit_genai_prompt.InferenceStateCallbackStub
import com.google.android.gms.internal.mlkit_genai_prompt.StreamingResponseCallback
import com.google.android.gms.internal.mlkit_genai_prompt.InferenceState
import com.google.android.gms.internal.mlkit_genai_prompt.LlmMessageParcel
import com.google.android.gms.internal.mlkit_genai_prompt.LlmRequestParcel
import com.google.android.gms.internal.mlkit_genai_prompt.FunctionCallParcel
import com.google.firebase.ai.OnDeviceClient
import com.google.firebase.ai.fill
import com.google.firebase.ai.wordsIn
import com.google.mlkit.genai.common.FeatureStatus
import com.google.mlkit.genai.prompt.Content
import com.google.mlkit.genai.prompt.Feature
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject
import org.json.JSONTokener

object AiCoreHost {
    const val PACKAGE = "com.google.android.aicore"

    /** The service the client binds. */
    val component = ComponentName(PACKAGE, "com.google.android.apps.aicore.service.multiuser.AiCoreMultiUserService")

    /** The prompt features (ids the client derives from its GenerationConfig). */
    private val features = setOf(636, 645, 646, 647, 648, 651, 652, 653)

    /** Size of the model download, in bytes. */
    const val MODEL_BYTES = 4_000_000L

    /** Whether the model is on the device; the system property aicore.downloaded=true starts with it there. */
    @Volatile var downloaded = false

    @Volatile private var downloading = false

    /** Time each quarter of the download takes. */
    @Volatile var partMillis = 100L

    /** How many of the next downloads fail part way. */
    val failingDownloads = AtomicInteger()

    /** The optional prompt features (Feature values) the model serves: system prompt, prefix caching, structured output, function calling. */
    val servedFeatures = intArrayOf(Feature.SYSTEM_PROMPT, Feature.PREFIX_CACHING, Feature.STRUCTURED_OUTPUT, Feature.FUNCTION_CALLING)

    private val callIds = AtomicInteger()

    /** Installs the AICore app, serves its bind through Robolectric and joins the on-device client to firebase-ai. */
    @JvmStatic
    fun install(app: Application) {
        downloaded = System.getProperty("aicore.downloaded") == "true"
        val info = PackageInfo().apply {
            packageName = PACKAGE
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
        }
        // Robolectric is the host of the app, but not a compile dependency of stubs/: reached by reflection.
        val pm = shadow(app.packageManager)
        pm.javaClass.getMethod("installPackage", PackageInfo::class.java).invoke(pm, info)
        val shadowApp = shadow(app)
        shadowApp.javaClass.getMethod("setComponentNameAndServiceForBindService", ComponentName::class.java, IBinder::class.java)
            .invoke(shadowApp, component, provider)
        OnDeviceClient.install(app)
    }

    private fun shadow(instance: Any): Any =
        Class.forName("org.robolectric.shadow.api.Shadow").getMethod("extract", Any::class.java).invoke(null, instance)!!

    private fun name(id: Int) = "gemini-nano-$id"

    private val service = object : Binder(), AiCoreService {
        init {
            attachInterface(this, AiCoreService.DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        override fun getVersion() = 7

        override fun getFeature(featureId: Int, control: Int) =
            if (featureId in features) AiCoreFeature(featureId, name(featureId), 1, featureId, "nano-v4-full") else null

        override fun getFeatureStatus(featureId: Int) = when {
            featureId !in features -> FeatureStatus.UNAVAILABLE
            downloaded -> FeatureStatus.AVAILABLE
            downloading -> FeatureStatus.DOWNLOADING
            else -> FeatureStatus.DOWNLOADABLE
        }

        override fun getTokenCapacity(featureId: Int) = 4096

        override fun download(featureId: Int, callback: AiCoreDownloadCallback) {
            val name = name(featureId)
            if (downloaded) return callback.onDownloadCompleted(name)
            downloading = true
            val fail = failingDownloads.getAndUpdate { maxOf(0, it - 1) } > 0
            thread(isDaemon = true, name = "aicore-download") {
                callback.onDownloadStarted(name, MODEL_BYTES)
                for (part in 1..4) {
                    if (fail && part == 3) {
                        downloading = false
                        return@thread callback.onDownloadFailed(name, 1, "Connection lost while downloading $name")
                    }
                    Thread.sleep(partMillis)
                    callback.onDownloadProgress(name, MODEL_BYTES * part / 4)
                }
                downloaded = true
                downloading = false
                callback.onDownloadCompleted(name)
            }
        }

        override fun runInference(featureId: Int, request: LlmRequestParcel, callback: StreamingResponseCallback) {
            if (!downloaded) throw RemoteException("Model ${name(featureId)} is not downloaded")
            val texts = (cached(request) + request.messages).filter { it.getType() == 0 }
            val seen = request.messages.filter { it.getType() == 1 }.mapNotNull { it.getImage() }.flatMap { wordsIn(it) }
            val words = (texts.filter { it.getRole() != 2 }.map { it.getText() } + seen).joinToString("\n")
            if (callsFunction(request, words, callback)) return
            val schema = texts.firstNotNullOfOrNull { schemaIn(it.getText()) }
            val answer = schema?.let { fill(Json.parseToJsonElement(it.toString()).jsonObject, words, null, seen = seen).toString() } ?: words
            callback.onNewText(0, answer)
        }

        /** The words and punctuation marks of the request's text, with the prefix under its handle. */
        override fun countTokens(featureId: Int, request: LlmRequestParcel): Int {
            val text = (cached(request) + request.messages).mapNotNull { it.getText() }.joinToString("\n")
            val tokens = Regex("\\w+|[^\\w\\s]").findAll(text).count()
            if (tokens > getTokenCapacity(featureId)) throw RemoteException("$tokens tokens, more than ${name(featureId)} takes")
            return tokens
        }

        override fun getAvailableFeatures(featureId: Int) = servedFeatures
    }

    /**
     * With functions declared and no function response yet, answers with a call of the first one (the client sends
     * them sorted by name), each parameter filled from the request's words as the cloud stand-in's callFor does.
     */
    private fun callsFunction(request: LlmRequestParcel, words: String, callback: StreamingResponseCallback): Boolean {
        val tools = request.messages.firstOrNull { it.getType() == 8 }?.getTools()?.getDeclarations() ?: return false
        val name = tools.keySet().minOrNull()
        if (name == null || request.messages.any { it.getType() == 7 }) return false
        val params = tools.getBundle(name)?.getString("parameters")?.let { JSONObject(it).optJSONObject("properties") }
        val args = Bundle()
        params?.keys()?.forEach { key ->
            val value = fill(Json.parseToJsonElement(params.getJSONObject(key).toString()).jsonObject, words, null, key)
            args.putString(key, (value as? JsonPrimitive)?.content ?: value.toString())
        }
        callback.onNewFunctionCall(FunctionCallParcel(name, args, "call-${callIds.incrementAndGet()}"))
        return true
    }

    /**
     * The prefix under the request's cache handle, as a text message: the state kept in the handle's file, or else
     * the prefix text it is sent, which it keeps as the handle's state for later requests.
     */
    private fun cached(request: LlmRequestParcel): List<LlmMessageParcel> {
        val prefix = request.prefix ?: return emptyList()
        val kept = prefix.getCacheFileToRead()?.let { ParcelFileDescriptor.AutoCloseInputStream(it).bufferedReader().use { reader -> reader.readText() } }.orEmpty()
        val state = kept.ifEmpty { prefix.getPrefixMessages().filterIsInstance<LlmMessageParcel>().filter { it.getType() == 0 && it.getRole() != 2 }.joinToString("\n") { it.getText() } }
        if (kept.isEmpty()) {
            val file = File.createTempFile("aicore-state", null).apply { writeText(state); deleteOnExit() }
            (prefix.getStateCallback() as? InferenceStateCallbackStub)?.onNewState(InferenceState(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)))
        }
        return listOf(LlmMessageParcel.builder().setRole(Content.Role.USER).setType(0).setText(state).build())
    }

    /** The JSON object that follows "JSON Schema" in [text], if any. */
    private fun schemaIn(text: String): JSONObject? {
        val at = text.indexOf("JSON Schema").takeIf { it >= 0 } ?: return null
        val start = text.indexOf('{', at).takeIf { it >= 0 } ?: return null
        return runCatching { JSONTokener(text.substring(start)).nextValue() as? JSONObject }.getOrNull()
    }

    private val provider = object : AiCoreServiceProviderStub() {
        init {
            attachInterface(this, "com.google.android.apps.aicore.aidl.IAiCoreServiceProvider")
        }

        override fun registerCallback(callback: AiCoreServiceProviderCallback) = callback.onServiceProvided(service)
    }
}
