package app.web.stillrecalled.ui

import android.graphics.Bitmap

import java.io.FileOutputStream

import org.json.JSONObject

fun persistSnapshot(model: AppModel, photo: Bitmap?, json: JSONObject) {
    // Best effort: a failure anywhere skips the rest of the snapshot.
    try {
        // With no photo, the older image is removed so it does not sit beside the new JSON.
        if (photo == null) model.lastPhoto.delete()
        else FileOutputStream(model.lastPhoto).use { photo.compress(Bitmap.CompressFormat.JPEG, 85, it) }
        model.lastFile.writeText(json.toString())
    } catch (_: Throwable) {}
}
