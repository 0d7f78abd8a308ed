/*
 * Runs a words-only trial of the yard sale Live flow. It opens a session from settings and the
 * "liveSpec" rules, publishes it in shared state, and reads replies on a child coroutine while one
 * text turn is sent. It ends through stopYardSale with a success or failure status, and rethrows
 * cancellation without stopping.
 */
package app.web.stillrecalled.ui

import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.web.stillrecalled.ai.Ai
import app.web.stillrecalled.ai.LiveSettings
import app.web.stillrecalled.engine.Rules
import com.google.firebase.ai.type.LiveSession
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/** Test driver: opens a Live session from the "liveSpec" rules, sends [text] as a user turn,
 *  waits up to 45 seconds for the reader to finish, then stops. */
internal class YardSaleTestSession(
    private val text: String,
    private val sessionState: MutableState<LiveSession?>,
    private val statusState: MutableState<String>,
    private val said: SnapshotStateList<String>,
    private val found: SnapshotStateList<JSONObject>,
    private val scope: CoroutineScope,
    private val jobState: MutableState<Job?>,
    private val cameraState: MutableState<ProcessCameraProvider?>,
    private val runningState: MutableState<Boolean>,
    private val leftState: MutableState<String>,
) {
    /**
     * coroutineScope launches the reader beside this call, while scope is only forwarded to
     * stopYardSale.
     */
    suspend fun run(coroutineScope: CoroutineScope) {
        try {
            val settings = LiveSettings.get()
            val spec = Rules.obj("liveSpec")
            // Destructuring yields the session and the location it opened in, which is used only
            // in the log line.
            val (sess, location) = Ai.liveSession(
                settings.yardSaleModel,
                settings.yardSaleLocations,
                spec.getString("system"),
                spec.getJSONObject("tool")
            )
            // Published before any send, so shared state already holds the session while later
            // steps run.
            sessionState.value = sess
            // Handed to the reader as the session's start time.
            val startedAt = System.currentTimeMillis()
            Log.i("StillRecalled", "yard sale (test, words only): Live session open (${settings.yardSaleModel}, $location)")
            statusState.value = "Test: words in place of the camera."
            // Read replies while the one text turn is sent and awaited.
            val reader = coroutineScope.launch(block = YardSaleReader(sess, said, startedAt, found))
            sess.send(text, true)
            // Returns null after 45,000 ms if the reader is still running. The result is
            // unchecked, so both outcomes go on to cancel and stop.
            withTimeoutOrNull(45_000L, block = YardSaleTestWait(reader))
            // Has no effect if the reader already completed, and ends it after a timeout.
            reader.cancel()
            stopYardSale(scope, jobState, cameraState, sessionState, runningState, leftState, statusState, "Test finished.")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The message is cut to 200 characters, and a null message logs as "null".
            Log.w("StillRecalled", "yard sale (test): ${e.javaClass.simpleName}: ${e.message?.take(200)}")
            stopYardSale(scope, jobState, cameraState, sessionState, runningState, leftState, statusState, "Gemini Live couldn't start just now.")
        }
    }
}
