/*
 * Turns model download status events into a progress fraction on the model, dividing by a byte
 * total saved in the shared ref when the download starts.
 */
package app.web.stillrecalled.ui

import android.util.Log

import com.google.firebase.ai.DownloadStatus

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class AppModelDownloadCollector(
    private val total: Ref.LongRef,
    private val model: AppModel
) : FlowCollector<DownloadStatus> {
    override suspend fun emit(value: DownloadStatus) {
        // Progress is bytes downloaded over the total, so 250 of 1000 gives 0.25; progress updates
        // are skipped until a positive total arrives.
        when (value) {
            is DownloadStatus.DownloadStarted -> total.element = value.bytesToDownload
            is DownloadStatus.DownloadInProgress ->
                if (total.element > 0) model.download = value.totalBytesDownloaded.toFloat() / total.element
            is DownloadStatus.DownloadCompleted -> model.download = 1f
            is DownloadStatus.DownloadFailed -> {
                model.download = null
                model.downloadFailed = true
                Log.w("StillRecalled", "on-device model download failed: ${value.exception.message?.take(160)}")
            }
            else -> {}
        }
    }
}
