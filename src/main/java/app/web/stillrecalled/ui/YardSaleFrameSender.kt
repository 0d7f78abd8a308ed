package app.web.stillrecalled.ui

import com.google.firebase.ai.type.InlineData
import com.google.firebase.ai.type.LiveSession

/** Sends one JPEG frame to the Live session; any failure is ignored. */
internal class YardSaleFrameSender(
    private val session: LiveSession,
    private val bytes: ByteArray?
) {
    suspend fun send() {
        try {
            // A null frame throws here and the catch drops it silently, like a failed send.
            session.sendVideoRealtime(InlineData(bytes!!, "image/jpeg"))
        } catch (_: Throwable) {
            // the session closed or the send failed; stop quietly
        }
    }
}
