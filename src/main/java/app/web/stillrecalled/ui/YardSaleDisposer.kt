/*
 * Adapts the yard sale cleanup for a Compose DisposableEffect. When the effect leaves composition,
 * dispose hands the scope and every held state to stopYardSale.
 */
package app.web.stillrecalled.ui

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.google.firebase.ai.type.LiveSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class YardSaleDisposer(
    private val scope: CoroutineScope,
    private val jobState: MutableState<Job?>,
    private val cameraState: MutableState<ProcessCameraProvider?>,
    private val sessionState: MutableState<LiveSession?>,
    private val runningState: MutableState<Boolean>,
    private val leftState: MutableState<String>,
    private val statusState: MutableState<String>
) : DisposableEffectResult {
    /**
     * Omits the status message that the test driver passes as an eighth argument.
     */
    override fun dispose() { stopYardSale(scope, jobState, cameraState, sessionState, runningState, leftState, statusState) }
}
