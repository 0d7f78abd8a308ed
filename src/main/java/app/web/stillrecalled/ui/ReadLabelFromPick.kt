/*
 * Reads the label from a picked image, or reports failure when loading returns null.
 */
package app.web.stillrecalled.ui

import android.content.Context
import android.net.Uri

suspend fun readLabelFromPick(ctx: Context, uri: Uri, model: AppModel) {
    loadBitmapAsync(ctx, uri)?.let { model.readLabel(it) } ?: model.labelImageFailed()
}
