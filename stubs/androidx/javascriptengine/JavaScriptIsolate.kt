// Stands in for androidx.javascriptengine's JavaScriptIsolate: one JS global scope that keeps its state between
// evaluations. It runs on Mozilla Rhino, on one thread of its own (a Rhino Context belongs to one thread), and,
// like the real sandbox, yields the expression's value when it is a JS string and "" for any other value; a
// script error fails the future.
package androidx.javascriptengine

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import org.mozilla.javascript.Context
import org.mozilla.javascript.Scriptable
import java.util.concurrent.Executors

class JavaScriptIsolate internal constructor(@Suppress("unused") private val settings: IsolateStartupParameters) {
    private val thread = Executors.newSingleThreadExecutor { Thread(it, "js-isolate").apply { isDaemon = true } }
    private var scope: Scriptable? = null

    fun evaluateJavaScriptAsync(code: String): ListenableFuture<String> {
        val result = SettableFuture.create<String>()
        thread.execute {
            val cx = Context.enter()
            try {
                cx.setLanguageVersion(Context.VERSION_ES6)
                // The interpreter has no 64 KB method limit, so large card packs evaluate too.
                cx.setInterpretedMode(true)
                val s = scope ?: cx.initStandardObjects().also { scope = it }
                val value = cx.evaluateString(s, code, "isolate", 1, null)
                result.set(if (value is CharSequence) value.toString() else "")
            } catch (e: Throwable) {
                result.setException(e)
            } finally {
                Context.exit()
            }
        }
        return result
    }

    /** Ends the isolate's thread; its scope goes with it. */
    fun close() { thread.shutdownNow() }
}
