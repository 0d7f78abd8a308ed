// Stands in for androidx.javascriptengine's JavaScriptSandbox (the connection to the system WebView's JS
// sandbox service). Here the isolates run on Mozilla Rhino in this process, so the sandbox is always supported
// and connects at once; only the calls Rules.kt makes are present.
package androidx.javascriptengine

import android.content.Context
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class JavaScriptSandbox private constructor() {
    /** Rhino enforces no per-isolate heap cap, so no optional feature is claimed. */
    fun isFeatureSupported(feature: String): Boolean = false

    fun createIsolate(settings: IsolateStartupParameters): JavaScriptIsolate = JavaScriptIsolate(settings)

    /** No service connection is held in this process, so there is nothing to release. */
    fun close() {}

    companion object {
        const val JS_FEATURE_ISOLATE_MAX_HEAP_SIZE = "JS_FEATURE_ISOLATE_MAX_HEAP_SIZE"

        @JvmStatic
        fun isSupported(): Boolean = true

        @JvmStatic
        fun createConnectedInstanceAsync(context: Context): ListenableFuture<JavaScriptSandbox> =
            Futures.immediateFuture(JavaScriptSandbox())
    }
}
