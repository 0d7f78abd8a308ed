package app.web.stillrecalled.ui

import android.content.Context
import android.net.Uri

/**
 * Decode a picked image URI and hand it to the model for checking, or report
 * the failure when it can't be decoded.
 */
suspend fun AppModel.checkScreenshot(ctx: Context, uri: Uri) {
    val bitmap = loadBitmapAsync(ctx, uri)
    // A null bitmap means decoding failed, so each pick reaches exactly one of these two calls.
    if (bitmap != null) check(bitmap, null) else imageFailed()
}
