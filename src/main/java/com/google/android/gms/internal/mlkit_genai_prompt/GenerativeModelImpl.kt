/*
 * Implements the public GenerativeModel by routing each call through an inner Client built on
 * AbstractGenAiClient. Most suspend methods start a ListenableFuture on the client, await it and
 * cast the untyped result to the expected type. Generate and count requests are wrapped in
 * RequestWrapper. Client.createRequest adds the prompt-cache handle for the current model name,
 * and convertResult maps each LlmResponse to a GenerateContentResponse. The model name keeps its
 * initial value until createInstance stores the feature name.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.mlkit.genai.common.DownloadCallback
import com.google.mlkit.genai.common.DownloadStatus
import com.google.mlkit.genai.common.StreamingCallback
import com.google.mlkit.genai.prompt.Caches
import com.google.mlkit.genai.prompt.CountTokensResponse
import com.google.mlkit.genai.prompt.Feature
import com.google.mlkit.genai.prompt.GenerateContentRequest
import com.google.mlkit.genai.prompt.GenerateContentResponse
import com.google.mlkit.genai.prompt.GenerationConfig
import com.google.mlkit.genai.prompt.GenerativeModel
import com.google.mlkit.genai.prompt.content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.guava.await

/**
 * The GenerativeModel: an AbstractGenAiClient over the AiCore feature the config names, with its
 * prompt caches.
 */
class GenerativeModelImpl(config: GenerationConfig) : GenerativeModel {
  private val client = Client(config)

  /**
   * The feature code is chosen for normal rather than structured-output inference, and metrics are
   * logged with CacheMode.WITHOUT_CACHE.
   */
  internal class Client(config: GenerationConfig) :
    AbstractGenAiClient(
      null,
      PromptFeatureUtils.getModelCode(config, InferenceType.NORMAL_INFERENCE),
      0,
      PromptMetricsLogger(config, CacheMode.WITHOUT_CACHE),
    ) {
    /** The name of the model, once its feature has resolved. */
    var model = ""

    // The lambda awaits the LLM instance before reading model, so the caches get the name stored
    // by createInstance instead of the initial value.
    val caches = PromptCaches { instance().await().let { model } }

    override fun createInstance(client: AiCoreClient, feature: LlmFeature): LlmInstance =
      LlmInstance(client, feature).also { model = feature.name }

    // The request must be a RequestWrapper or the cast throws. Its content request and the current
    // model name pick the cache handle passed to toLlmRequest.
    override fun createRequest(request: Any?, listener: StreamingCallback?): Any =
      GenerativeModelUtils.toLlmRequest(request as RequestWrapper, listener, caches.handle(request.contentRequest(), model))

    override fun convertResult(result: Any?): Any = GenerativeModelUtils.toGenerateContentResponse(result as LlmResponse)

    fun status() = getSessionStatus()

    fun baseModelName() = getBaseModelName()

    fun fetch(callback: DownloadCallback) = download(callback)

    fun instance() = getLlmInstance()

    fun generate(request: RequestWrapper, callback: StreamingCallback?) = runStreamingRequest(request, callback)

    fun count(request: RequestWrapper) = runRequest(request)
  }

  override val caches: Caches
    get() = client.caches

  /**
   * A result of any other type fails the cast with ClassCastException; the same holds for the
   * other casts after await.
   */
  override suspend fun checkStatus(): Int = client.status().await() as Int

  /**
   * The flow's producer scope goes to DownloadChannelProducer together with a lambda that starts
   * client.fetch with the supplied callback and awaits that future.
   */
  override fun download(): Flow<DownloadStatus> = callbackFlow {
    DownloadChannelProducer(this) { callback -> client.fetch(callback).await() }.produce(this)
  }

  override suspend fun getBaseModelName(): String = client.baseModelName().await() as String

  override suspend fun warmup() {
    client.instance().await()
  }

  /**
   * Non-streaming generation uses the same runStreamingRequest path with a null callback.
   */
  override suspend fun generateContent(request: GenerateContentRequest): GenerateContentResponse =
    client.generate(RequestWrapper(request, null, false), null).await() as GenerateContentResponse

  override suspend fun generateContent(
    request: GenerateContentRequest,
    streamingCallback: StreamingCallback,
  ): GenerateContentResponse =
    client.generate(RequestWrapper(request, null, false), streamingCallback).await() as GenerateContentResponse

  override suspend fun generateContent(prompt: String): GenerateContentResponse =
    generateContent(GenerateContentRequest(listOf(content { text(prompt) })))

  override suspend fun generateContent(prompt: String, streamingCallback: StreamingCallback): GenerateContentResponse =
    generateContent(GenerateContentRequest(listOf(content { text(prompt) })), streamingCallback)

  override suspend fun countTokens(request: GenerateContentRequest): CountTokensResponse =
    GenerativeModelUtils.toCountTokensResponse(client.count(RequestWrapper(request, null, false)).await() as TokenCount)

  /** The optional features that the service says the model serves. */
  override suspend fun getAvailableFeatures(): List<Int> =
    ((client.instance().await() as LlmInstance).getAvailableFeatures().await() as IntArray).toList()

  /**
   * Each call fetches the feature list again through getAvailableFeatures and checks it for
   * Feature.SYSTEM_PROMPT.
   */
  override suspend fun isSystemPromptAvailable(): Boolean = Feature.SYSTEM_PROMPT in getAvailableFeatures()

  override suspend fun isThinkingModeAvailable(): Boolean = Feature.THINKING_MODE in getAvailableFeatures()

  override suspend fun clearImplicitCaches() {
    client.caches.clearImplicit()
  }

  override fun close() {
    client.close()
  }

  companion object {
    @JvmField val UTILS = zzaaq()

    /**
     * The context is looked up on first access and then reused; Kotlin's default lazy is
     * synchronized, so concurrent first calls share one value.
     */
    private val context: Lazy<Any?> = lazy { ApplicationContextProvider.INSTANCE.invoke() }

    /** The application Context, from MlKitContext. */
    @JvmStatic fun applicationContext(): Lazy<Any?> = context
  }
}
