// Stands in for firebase-ai's on-device inference types (OnDeviceConfig, InferenceMode, InferenceSource,
// OnDeviceModelStatus, DownloadStatus) and its on-device extension. OnDeviceExtension.installed is the one seam
// where the on-device client (src/main/java/com/google/**, over the device's model service) plugs in. Until it
// does, it stays null, as on a phone without an on-device model: GenerativeModel.onDeviceExtension is null,
// ONLY_ON_DEVICE fails, PREFER_ON_DEVICE answers from the cloud (InferenceSource.IN_CLOUD).
package com.google.firebase.ai

import com.google.firebase.ai.type.Content
import kotlinx.coroutines.flow.Flow

enum class InferenceMode { PREFER_ON_DEVICE, ONLY_ON_DEVICE, PREFER_IN_CLOUD, ONLY_IN_CLOUD }

enum class InferenceSource { ON_DEVICE, IN_CLOUD }

enum class OnDeviceModelStatus { AVAILABLE, DOWNLOADABLE, DOWNLOADING, UNAVAILABLE }

class OnDeviceConfig(val mode: InferenceMode, val maxOutputTokens: Int? = null, val temperature: Float? = null)

sealed class DownloadStatus {
    class DownloadStarted(val bytesToDownload: Long) : DownloadStatus()
    class DownloadInProgress(val totalBytesDownloaded: Long) : DownloadStatus()
    object DownloadCompleted : DownloadStatus()
    class DownloadFailed(val exception: Exception) : DownloadStatus()
}

/** The on-device model, as the on-device client offers it. */
interface OnDeviceExtension {
    suspend fun checkStatus(): OnDeviceModelStatus
    fun download(): Flow<DownloadStatus>
    suspend fun getModelName(): String
    suspend fun warmUp()

    /** Answers [prompt] on the device with [system] (which carries the answer's JSON Schema as text). */
    suspend fun generate(system: Content?, prompt: Content, config: OnDeviceConfig): String

    companion object {
        /** Set by the on-device client when it joins; null means no on-device model. */
        @Volatile
        var installed: OnDeviceExtension? = null
    }
}
