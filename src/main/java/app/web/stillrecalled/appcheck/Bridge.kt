package app.web.stillrecalled.appcheck

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/**
 * App Check token source for Android.
 *
 * The Android client loads a small invisible page into an off-screen WebView,
 * asks it for an App Check token, and hands that token to the SDK's custom
 * provider. This file holds the messaging only; the provider is
 * [BridgeAppCheckProvider], created by [BridgeAppCheckProviderFactory].
 */
object Bridge {
    /**
     * All state below is read and written only inside runnables posted to the main looper, so it
     * needs no locking.
     */
    private const val TAG = "AppCheckBridge"
    private var web: WebView? = null
    private var reply: JavaScriptReplyProxy? = null
    private var nextId = 0
    /**
     * Callbacks keyed by request id; an entry is removed by whichever comes first, the reply or
     * the timeout, so each callback runs at most once.
     */
    private val waiting = HashMap<Int, (String?, Long, String?) -> Unit>()
    /**
     * Ids waiting for the page's "ready" message before they can be sent.
     */
    private val queued = ArrayList<Int>()

    // When each call went out, and when the bridge page started loading, so a
    // silent bridge can be caught.
    private val sentAt = HashMap<Int, Long>()
    /**
     * Stays 0 until a page load starts.
     */
    private var loadingSince = 0L
    private val main = Handler(Looper.getMainLooper())

    // The HTTPS origin the bridge page is served from, derived from the same URL
    // the WebView loads. Only messages arriving from this origin are honoured, and
    // main-frame navigation off this host is refused.
    internal val origin: String = Uri.parse("https://bridge-host.example/appcheck-bridge.html?android=1")
        .let { it.scheme + "://" + it.host }

    // True once the bridge has returned a token.
    val ready = MutableStateFlow(false)

    /**
     * Start loading the bridge page now, without asking for a token. The first
     * real token request then finds the page already up instead of starting it.
     * Returns whether the warm was posted.
     */
    fun warm(context: Context): Boolean {
        // Posting keeps WebView creation on the main thread; start() itself also ignores a second
        // call.
        return main.post { if (web == null) start(context) }
    }

    /**
     * Fetch an App Check token from the bridge page. Calls [done] with the token
     * (and its expiry) or an error, both on the main thread. [BridgeAppCheckProvider]
     * wraps this into the SDK's task API. Returns whether the request was posted.
     */
    fun request(context: Context, done: (String?, Long, String?) -> Unit): Boolean {
        return main.post {
            // Ids start at 1 because of the pre-increment.
            val id = ++nextId
            waiting[id] = done
            val proxy = reply
            if (proxy != null) send(proxy, id) else {
                queued += id
                start(context)
            }
            // Safety net: an App Check request has no natural timeout.
            main.postDelayed({
                // A missing entry means the reply already arrived, so this timeout does nothing.
                val f = waiting.remove(id) ?: return@postDelayed
                Log.w(TAG, "timed out"); f(null, 0, "timed out"); queued.remove(id)
                // A request sent long ago with no reply, or a page that never became
                // ready, means the page is stuck; drop it so the next request gets a
                // fresh page, not what wedged this one.
                val now = System.currentTimeMillis()
                val sent = sentAt.remove(id)
                val bridgeSilent = reply == null && now - loadingSince > 75_000
                // This map holds the send time, not a reply time. A request sent at once and
                // unanswered for 25 s passes the 15 s limit and resets; one sent 12 s late, when
                // the page turned ready, has waited only 13 s and does not.
                if ((sent != null && now - sent >= 15_000) || bridgeSilent) reset()
            }, 25_000)
        }
    }

    private fun send(proxy: JavaScriptReplyProxy, id: Int) {
        sentAt[id] = System.currentTimeMillis()
        proxy.postMessage(JSONObject().put("type", "get").put("id", id).toString())
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun start(context: Context) {
        if (web != null) return
        // Without message listeners there is no channel at all, so queued callers fail now instead
        // of waiting 25 s.
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
            failAll("this WebView is too old for the App Check bridge"); return
        }

        val view = WebView(context)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        // Always fetch the page fresh rather than from the cache.
        view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        view.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(m: ConsoleMessage): Boolean {
                Log.i(TAG, "page: ${m.message()}"); return true
            }
        }
        view.webViewClient = object : WebViewClient() {
            // Returning true blocks only main-frame loads to another host; subframes may load
            // anywhere.
            override fun shouldOverrideUrlLoading(v: WebView, r: WebResourceRequest) =
                r.isForMainFrame && r.url.host != Uri.parse(origin).host

            // The page loads straight to the bridge document, so a failed load means
            // no token will ever come back and a request would otherwise wait out its
            // whole timeout. Fail it now rather than stalling the caller.
            override fun onReceivedError(v: WebView, r: WebResourceRequest, e: WebResourceError) {
                // Errors from a view that was already dropped must not tear down its replacement.
                if (!r.isForMainFrame || v != web) return
                Log.w(TAG, "page failed to load: ${e.description}")
                failAll("the App Check page could not be loaded")
                reset()
            }
        }

        WebViewCompat.addWebMessageListener(
            view, "SRAndroid", setOf(origin)
        ) { _, message, sourceOrigin, isMainFrame, proxy ->
            if (!isMainFrame) return@addWebMessageListener
            // The page origin has no trailing slash, so one is trimmed before comparing.
            if (!sourceOrigin.toString().trimEnd('/').equals(origin)) return@addWebMessageListener

            // Data that is not JSON is ignored.
            val msg = try { JSONObject(message.data ?: "") } catch (_: Exception) { return@addWebMessageListener }
            when (msg.optString("type")) {
                "ready" -> {
                    Log.i(TAG, "bridge ready")
                    reply = proxy
                    // After a warm nothing is queued, so a request with no waiting callback is
                    // sent; its token only sets [ready].
                    if (queued.isEmpty()) send(proxy, ++nextId)
                    queued.forEach { send(proxy, it) }
                    queued.clear()
                }
                "token" -> {
                    val token = msg.optString("token")
                    if (token.isNotEmpty()) { Log.i(TAG, "token received"); ready.value = true }
                    // A reply proves the page is alive and replying, so clear the
                    // send time for this request.
                    sentAt.remove(msg.optInt("id")); waiting.remove(msg.optInt("id"))?.let { done ->
                        when {
                            // With no expiry from the page, 1_800_000 ms (30 minutes) from now is
                            // assumed.
                            token.isNotEmpty() ->
                                done(token, msg.optLong("expireTimeMillis", System.currentTimeMillis() + 1_800_000), null)
                            else -> {
                                // Refused: the request fails. Recycle the backing
                                // page so the next request gets a fresh one.
                                Log.w(TAG, "refused: ${msg.optString("error")}")
                                // The caller is told before the page is dropped.
                                done(null, 0, msg.optString("error")); reset()
                            }
                        }
                    }
                }
            }
        }

        web = view
        loadingSince = System.currentTimeMillis()
        Log.i(TAG, "loading bridge")
        view.loadUrl("https://bridge-host.example/appcheck-bridge.html?android=1")
    }

    /** Fail every queued request. Called when the bridge is dead and will not recover. */
    private fun failAll(why: String) {
        Log.w(TAG, "failed: $why")
        // Only unsent requests fail here; sent ones still finish by reply or by timeout.
        queued.forEach { waiting.remove(it)?.invoke(null, 0, why) }
        queued.clear()
    }

    /** Drop the current WebView so the next request builds a fresh one. */
    private fun reset() {
        web?.destroy()
        web = null
        reply = null
    }

}
