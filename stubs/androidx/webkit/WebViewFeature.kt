// Stand-in for androidx.webkit's WebViewFeature (androidx.webkit is not on the class path here):
// the stand-in WebView host offers web-message listeners only.
package androidx.webkit

object WebViewFeature {
    const val WEB_MESSAGE_LISTENER = "WEB_MESSAGE_LISTENER"

    @JvmStatic fun isFeatureSupported(feature: String) = feature == WEB_MESSAGE_LISTENER
}
