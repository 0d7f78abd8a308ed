/*
 * Decodes the captured image and reads its label, reporting failure when decoding yields null.
 */
package app.web.stillrecalled.ui

import android.content.Context
import android.net.Uri

suspend fun readLabelFromCamera(ctx: Context, uri: Uri?, model: AppModel) {
    loadBitmapAsync(ctx, uri!!)?.let { model.readLabel(it) } ?: model.labelImageFailed()
}
