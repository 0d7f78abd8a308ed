// Stand-in for androidx.webkit's WebViewCompat (androidx.webkit is not on the class path here):
// the WebView host's web-message listener. No page runs in this host's WebView, so the page that
// the view loads is played by [BridgePage].
package androidx.webkit

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebView

object WebViewCompat {
    fun interface WebMessageListener {
        fun onPostMessage(
            view: WebView, message: WebMessageCompat, sourceOrigin: Uri, isMainFrame: Boolean,
            replyProxy: JavaScriptReplyProxy,
        )
    }

    /**
     * Lets the page the view loads post messages to [listener] through a JS object named
     * [jsObjectName], if the page's origin matches one of [allowedOriginRules] ("*" matches any).
     */
    @JvmStatic fun addWebMessageListener(
        view: WebView, jsObjectName: String, allowedOriginRules: Set<String>, listener: WebMessageListener,
    ) {
        // The page starts once the load that follows this call has begun.
        Handler(Looper.getMainLooper()).post {
            val url = Uri.parse(view.url ?: return@post)
            val origin = url.scheme + "://" + url.host + (if (url.port != -1) ":" + url.port else "")
            if ("*" in allowedOriginRules || origin in allowedOriginRules) BridgePage(view, origin, listener).load()
        }
    }
}
