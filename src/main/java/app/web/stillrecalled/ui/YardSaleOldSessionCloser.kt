package app.web.stillrecalled.ui

import com.google.firebase.ai.type.LiveSession

/** Stops audio on the previous Live session and closes it, ignoring any failure. */
internal class YardSaleOldSessionCloser(private val old: LiveSession) {
    suspend fun close() {
        // Audio is stopped before closing. Any error is swallowed, so close() never throws.
        try { old.stopAudioConversation(); old.close() } catch (_: Throwable) {}
    }
}
