package app.web.stillrecalled.engine

import android.content.Context
import androidx.javascriptengine.IsolateStartupParameters
import androidx.javascriptengine.JavaScriptIsolate
import androidx.javascriptengine.JavaScriptSandbox
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/** Hosts the JS rules engine over JSRE. Card packs and the live feed are injected; all
 *  evaluation runs in the isolate. */
object Rules {
    private var sandbox: JavaScriptSandbox? = null
    private var isolate: JavaScriptIsolate? = null
    private val lock = Mutex()
    var cardCount = 0
        private set

    class Unsupported : Exception(
        "This phone's Android System WebView is too old to run the rules engine. " +
            "Update it in Google Play."
    )

    /** [liveCards] is handed to the engine through SR.setLive. */
    suspend fun start(context: Context, liveCards: JSONArray = JSONArray()) = lock.withLock {
        /**
         * A repeat start is a no-op, so its liveCards are not applied.
         */
        if (isolate != null) return@withLock
        if (!JavaScriptSandbox.isSupported()) throw Unsupported()
        val sb = JavaScriptSandbox.createConnectedInstanceAsync(context.applicationContext).await()
        val params = IsolateStartupParameters()
        /**
         * Without this feature the isolate runs with the default heap limit.
         */
        if (sb.isFeatureSupported(JavaScriptSandbox.JS_FEATURE_ISOLATE_MAX_HEAP_SIZE)) {
            params.setMaxHeapSizeBytes(512L * 1024 * 1024) // 512 MB heap cap
        }
        val iso = sb.createIsolate(params)

        try {
            val assets = context.assets
            val engine = assets.open("engine.js").bufferedReader().use { it.readText() }
            iso.evaluateJavaScriptAsync(engine).await()
            /**
             * Sorting fixes the pack load order. A null listing counts as no packs.
             */
            for (name in (assets.list("cards")?.sorted() ?: emptyList())) {
                val pack = assets.open("cards/$name").bufferedReader().use { it.readText() }
                // Keeps the value returned by the last SR.addCards call. With no packs it stays 0.
                cardCount = iso.evaluateJavaScriptAsync("SR.addCards($pack)").await().toInt()
            }
            iso.evaluateJavaScriptAsync("SR.setLive($liveCards)").await()
            iso.evaluateJavaScriptAsync(
                "SR.setLanguage(\"${Locale.getDefault().language}\")",
            ).await()
        } catch (e: Throwable) {
            // A failed load step releases the isolate and the sandbox it opened.
            iso.close()
            sb.close()
            throw e
        }

        /**
         * The isolate is published only after every load step succeeds, so a throw partway leaves
         * it null and a later start tries again.
         */
        sandbox = sb
        isolate = iso
    }

    /** Call engine function [fn] with JSON-literal arguments; returns the JSON result.
     *  Calls are serialized by the mutex. */
    suspend fun call(fn: String, vararg args: Any?): String = lock.withLock {
        val iso = isolate ?: error("rules engine not started")
        // With no args this yields SR.fn().
        val argsLit = args.joinToString(",") { lit(it) }
        iso.evaluateJavaScriptAsync("SR.$fn($argsLit)").await()
    }

    suspend fun obj(fn: String, vararg args: Any?): JSONObject = JSONObject(call(fn, *args))
    suspend fun arr(fn: String, vararg args: Any?): JSONArray = JSONArray(call(fn, *args))
    /**
     * Wrapping in brackets lets org.json parse a bare string result: "\"hi\"" becomes ["hi"],
     * giving hi.
     */
    suspend fun str(fn: String, vararg args: Any?): String = JSONArray("[${call(fn, *args)}]").getString(0)

    private fun lit(v: Any?): String = when (v) {
        null -> "null"
        is JSONObject, is JSONArray -> v.toString() // org.json renders valid JS literals
        is String -> JSONObject.quote(v)
        is Boolean, is Number -> v.toString()
        is Map<*, *> -> JSONObject(v).toString()
        is List<*> -> JSONArray(v).toString()
        else -> JSONObject.quote(v.toString())
    }
}
