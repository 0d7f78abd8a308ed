// Stands in for firebase-ai's on-device backend, which runs on ML Kit's prompt API: it joins the seam
// OnDeviceExtension.installed to the on-device client of src/main/java/com/google/mlkit/genai/prompt (a
// GenerativeModel over the device's AICore service, stubs/com/google/android/aicore).
package com.google.firebase.ai

import android.content.Context
import java.lang.reflect.Modifier
import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.ImagePart
import com.google.firebase.ai.type.TextPart
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.genai.common.FeatureStatus
import com.google.mlkit.genai.prompt.GenerateContentRequest
import com.google.mlkit.genai.prompt.GenerativeModel
import com.google.mlkit.genai.prompt.Generation
import com.google.mlkit.genai.prompt.SystemInstruction
import com.google.mlkit.genai.prompt.content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.google.mlkit.genai.common.DownloadStatus as MlKitDownload

object OnDeviceClient : OnDeviceExtension {
    @Volatile private lateinit var model: GenerativeModel

    /**
     * Makes the on-device client firebase-ai's on-device extension. ML Kit keeps the first Application it is
     * given; a test run makes a new one per test, so a stale one is dropped first.
     */
    @JvmStatic
    fun install(context: Context) {
        val app = context.applicationContext
        if (runCatching { MlKitContext.getInstance().applicationContext }.getOrNull() !== app) {
            MlKitContext::class.java.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == MlKitContext::class.java }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
        MlKitContext.initializeIfNeeded(app, emptyList())
        if (::model.isInitialized) model.close()
        model = Generation.getClient()
        OnDeviceExtension.installed = this
    }

    override suspend fun checkStatus() = when (model.checkStatus()) {
        FeatureStatus.AVAILABLE -> OnDeviceModelStatus.AVAILABLE
        FeatureStatus.DOWNLOADABLE -> OnDeviceModelStatus.DOWNLOADABLE
        FeatureStatus.DOWNLOADING -> OnDeviceModelStatus.DOWNLOADING
        else -> OnDeviceModelStatus.UNAVAILABLE
    }

    override fun download(): Flow<DownloadStatus> = model.download().map {
        when (it) {
            is MlKitDownload.DownloadStarted -> DownloadStatus.DownloadStarted(it.bytesToDownload)
            is MlKitDownload.DownloadProgress -> DownloadStatus.DownloadInProgress(it.totalBytesDownloaded)
            is MlKitDownload.DownloadCompleted -> DownloadStatus.DownloadCompleted
            is MlKitDownload.DownloadFailed -> DownloadStatus.DownloadFailed(it.e)
        }
    }

    override suspend fun getModelName() = model.getBaseModelName()

    override suspend fun warmUp() = model.warmup()

    override suspend fun generate(system: Content?, prompt: Content, config: OnDeviceConfig): String {
        val request = GenerateContentRequest(
            contents = listOf(content {
                for (part in prompt.parts) when (part) {
                    is TextPart -> text(part.text)
                    is ImagePart -> image(part.image)
                }
            }),
            systemInstruction = system?.parts?.filterIsInstance<TextPart>()?.joinToString("\n") { it.text }?.let(::SystemInstruction),
            temperature = config.temperature ?: 0.1f,
            maxOutputTokens = config.maxOutputTokens ?: 256,
        )
        return model.generateContent(request).candidates.firstOrNull()?.text.orEmpty()
    }
}
