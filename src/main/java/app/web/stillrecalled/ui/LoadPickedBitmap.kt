package app.web.stillrecalled.ui

import android.content.Context
import android.net.Uri

/**
 * Decode a picked image URI and hand it to the model for checking, or report
 * the failure when it can't be decoded.
 */
suspend fun loadPickedBitmap(ctx: Context, uri: Uri, model: AppModel) {
    val bitmap = loadBitmapAsync(ctx, uri)
    // A null bitmap means decoding failed, so each pick reaches exactly one of these two calls.
    if (bitmap != null) model.check(bitmap, null) else model.imageFailed()
}
