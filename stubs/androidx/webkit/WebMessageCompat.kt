// Stand-in for androidx.webkit's WebMessageCompat (androidx.webkit is not on the class path here).
package androidx.webkit

class WebMessageCompat(val data: String?)
