// Stand-in for androidx.webkit's JavaScriptReplyProxy (androidx.webkit is not on the class path
// here): the app's way to post a message back to the page that wrote to it.
package androidx.webkit

abstract class JavaScriptReplyProxy {
    abstract fun postMessage(message: String)
}
