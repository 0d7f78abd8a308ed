package com.google.mlkit.genai.prompt

import com.google.android.gms.internal.mlkit_genai_prompt.GenerativeModelImpl
import com.google.mlkit.genai.common.DownloadStatus
import com.google.mlkit.genai.common.StreamingCallback
import kotlinx.coroutines.flow.Flow

/** The on-device prompt model of the AiCore service. Failures are GenAiExceptions. */
public interface GenerativeModel : AutoCloseable {
  /** A FeatureStatus value. */
  public suspend fun checkStatus(): Int

  public fun download(): Flow<DownloadStatus>

  public suspend fun getBaseModelName(): String

  /** Resolves the model so the first request does not wait for it. */
  public suspend fun warmup()

  public suspend fun generateContent(request: GenerateContentRequest): GenerateContentResponse

  public suspend fun generateContent(
    request: GenerateContentRequest,
    streamingCallback: StreamingCallback,
  ): GenerateContentResponse

  public suspend fun generateContent(prompt: String): GenerateContentResponse

  public suspend fun generateContent(prompt: String, streamingCallback: StreamingCallback): GenerateContentResponse

  public suspend fun countTokens(request: GenerateContentRequest): CountTokensResponse

  /** Feature values. */
  public suspend fun getAvailableFeatures(): List<Int>

  public suspend fun isSystemPromptAvailable(): Boolean

  public suspend fun isThinkingModeAvailable(): Boolean

  public suspend fun clearImplicitCaches()

  /** The model's explicit prompt caches, which requests name by cachedContextName. */
  public val caches: Caches
}

/** Makes prompt models. MlKitContext must be initialized. */
public object Generation {
  @JvmStatic
  @JvmOverloads
  public fun getClient(config: GenerationConfig = GenerationConfig()): GenerativeModel = GenerativeModelImpl(config)
}
