/*
 * Turns prompt session events into log events for the "genai-prompt" logger: create, inference,
 * token counting, close, and their errors. Each entry point builds a LogEvent around one
 * sub-message and attaches the shared inferenceSettings: ImageGeneration for create,
 * TextGeneration for close, FullInference for inference and Inference for token counts. It then
 * picks the event type from processorType and the operation. Request details are summarized by
 * buildInferenceMetadata and buildRequestMetadata, which count text characters, image pixels,
 * tools and function responses. The sessionIdHasher is shared state: error paths call peekNext on
 * it, while logInferenceResult calls increment.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.mlkit.genai.common.GenAiException
import com.google.mlkit.genai.prompt.FunctionResponsePart
import com.google.mlkit.genai.prompt.GenerateContentRequest
import com.google.mlkit.genai.prompt.GenerateContentResponse
import com.google.mlkit.genai.prompt.GenerationConfig
import com.google.mlkit.genai.prompt.ImagePart
import com.google.mlkit.genai.prompt.TextPart
import java.time.Duration
import kotlin.NoWhenBranchMatchedException

internal class PromptMetricsLogger(
  options: GenerationConfig,
  private val processorType: CacheMode
) : PromptEventSink {
  /**
   * Built once per logger with REGENERATIVE mode and set as the config of every event this class
   * logs.
   */
  private val inferenceSettings: GenerationModeConfig
  /**
   * Per-session numbering: logInferenceResult calls increment on it, and logInference calls
   * peekNext.
   */
  private val sessionIdHasher: SessionCounter
  private val logger: Logger

  init {
    inferenceSettings = GenerationModeConfig.Builder().apply {
      setMode(GenerationMode.GENERATION_MODE_REGENERATIVE)
    }.build()
    sessionIdHasher = SessionCounter.factory.create()
    logger = LoggerFactory.getLoggerInstance("genai-prompt")
  }

  /**
   * Sums the lengths of the prompt prefix text and of every TextPart in all contents; images and
   * other parts add nothing. For example, prefix "Hi" plus parts "abc" and "de" gives 2 + 3 + 2 =
   * 7.
   */
  private fun countRequestChars(request: GenerateContentRequest): Int {
    var count = 0
    count += request.promptPrefix?.textString?.length ?: 0
    for (content in request.contents) {
      for (part in content.parts) {
        if (part is TextPart) {
          count += part.textString.length
        }
      }
    }
    // Both cache modes return the same count; any ordinal above 1 throws
    // NoWhenBranchMatchedException.
    return when (processorType.ordinal) {
      0, 1 -> count
      else -> throw NoWhenBranchMatchedException()
    }
  }

  /**
   * Adds one policy entry per ImagePart and then one text entry, and adds the request's sampling
   * settings, the feature flags from buildRequestMetadata and the session number.
   */
  private fun buildInferenceMetadata(
    requestWrapper: RequestWrapper,
    hasFunctionCalls: Boolean,
    sessionNumber: Int?
  ): ModelParameters {
    val request = requestWrapper.getGenerateContentRequest()
    val requestList = mutableListOf<PromptRequest>()
    for (content in request.contents) {
      for (part in content.parts) {
        if (part is ImagePart) {
          // For example, a 640 by 480 bitmap gives 307200, which becomes the entry's timestamp.
          val pixelCount = part.bitmap.height * part.bitmap.width
          requestList.add(
            PromptRequest.Builder().apply {
              setModality(ModalityType.MODALITY_TYPE_IMAGE)
              setTimestamp(pixelCount.toLong())
            }.build()
          )
        }
      }
    }

    // The text entry is added to the policy after all image entries.
    val textPart = PromptRequest.Builder().apply {
      setModality(ModalityType.MODALITY_TYPE_TEXT)
      // The character total goes into both the timestamp and the input length, while the output
      // length holds only the prefix length.
      setTimestamp(countRequestChars(request).toLong())
      setSettings(ClientSettings.Builder().apply {
        setInputLength(countRequestChars(request))
        setOutputLength(request.promptPrefix?.textString?.length ?: 0)
      }.build())
    }.build()
    requestList.add(textPart)

    return ModelParameters.Builder().apply {
      setTemperature(request.temperature)
      setTopK(request.topK)
      setSeed(request.seed)
      setMaxOutputTokens(request.maxOutputTokens)
      setCandidateCount(request.candidateCount)
      setPolicy(ImmutableList.copyOf(requestList))
      setFlags(buildRequestMetadata(requestWrapper, hasFunctionCalls))
      // A null session number means the request had no sessionId, and it is logged as 0.
      setMaxImages(sessionNumber ?: 0)
    }.build()
  }

  /**
   * Function calling is marked when the caller saw function calls or any content holds a
   * FunctionResponsePart. The tool count is set only when it is positive; otherwise the builder's
   * default stays.
   */
  private fun buildRequestMetadata(
    requestWrapper: RequestWrapper,
    hasFunctionCalls: Boolean
  ): FeatureFlags {
    val request = requestWrapper.getGenerateContentRequest()
    val toolCount = request.dynamicTools?.size ?: 0
    var hasFunctionResponse = false
    // The inner break ends the part scan at the first FunctionResponsePart, and the outer break
    // then ends the content scan.
    for (content in request.contents) {
      var found = false
      for (part in content.parts) {
        if (part is FunctionResponsePart) {
          found = true
          break
        }
      }
      if (found) {
        hasFunctionResponse = true
        break
      }
    }
    val hasFunctionCalling = hasFunctionCalls || hasFunctionResponse

    return FeatureFlags.Builder().apply {
      setStreaming(request.enableThinking)
      // Set only when the request asks for a typed output class.
      setCaching(requestWrapper.getOutputClass() != null)
      setMultimodal(hasFunctionCalling)
      setSafetyFilter(request.promptPrefix != null)
      setLogging(request.systemInstruction != null)
      if (toolCount > 0) {
        setMaxTokens(toolCount)
      }
    }.build()
  }

  /**
   * Picks the event type from the enum ordinals, so reordering the constants of CacheMode or
   * SessionOperation changes the mapping. For example, mode 1 with operation 3 gives
   * SAPI_PROMPT_INFERENCE_WITH_CACHE_CLOSE. COUNT_TOKENS maps to the same type in both modes, and
   * any other ordinal throws.
   */
  private fun mapToLogEvent(mode: CacheMode, operation: SessionOperation): LogEventType {
    return when (mode.ordinal) {
      0 -> when (operation.ordinal) {
        0 -> LogEventType.SAPI_PROMPT_CREATE
        1 -> LogEventType.SAPI_PROMPT_INFERENCE
        2 -> LogEventType.SAPI_PROMPT_COUNT_TOKENS
        3 -> LogEventType.SAPI_PROMPT_CLOSE
        else -> throw NoWhenBranchMatchedException()
      }
      1 -> when (operation.ordinal) {
        0 -> LogEventType.SAPI_PROMPT_INFERENCE_WITH_CACHE_CREATE
        1 -> LogEventType.SAPI_PROMPT_INFERENCE_WITH_CACHE_INFERENCE
        2 -> LogEventType.SAPI_PROMPT_COUNT_TOKENS
        3 -> LogEventType.SAPI_PROMPT_INFERENCE_WITH_CACHE_CLOSE
        else -> throw NoWhenBranchMatchedException()
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }

  override fun logCreate() {
    val image = ImageGeneration.Builder()
      .setConfig(inferenceSettings)
      .build()
    val eventBuilder = LogEvent.Builder().setImageGeneration(image)
    val logEvent = LogEventFactory.create(eventBuilder)
    val eventType = mapToLogEvent(processorType, SessionOperation.CREATE)
    logger.log(logEvent, eventType)
  }

  /**
   * Passes no request, so the event carries no parameters, and passes zero AICore codes, which
   * logInference leaves unset.
   */
  override fun logError(errorType: Int, @GenAiException.ErrorCode errorCode: Int) {
    logInference(null, errorType, errorCode, 0, 0)
  }

  override fun logClose() {
    val text = TextGeneration.Builder()
      .setConfig(inferenceSettings)
      .build()
    val eventBuilder = LogEvent.Builder().setTextGeneration(text)
    val logEvent = LogEventFactory.create(eventBuilder)
    val eventType = mapToLogEvent(processorType, SessionOperation.CLOSE)
    logger.log(logEvent, eventType)
  }

  /**
   * Shared path for inference errors: errorType fills the options' topK slot and errorCode goes
   * through EventConfig.fromCode. The AICore code and type are set only when nonzero, so 0 means
   * absent.
   */
  fun logInference(
    requestWrapper: RequestWrapper?,
    errorType: Int,
    errorCode: Int,
    aiCoreErrorCode: Int,
    aiCoreErrorType: Int
  ) {
    val options = GenerationOptions.Builder().apply {
      setTopK(errorType)
      setConfig(EventConfig.fromCode(errorCode))
      if (aiCoreErrorCode != 0) {
        setCandidateCount(aiCoreErrorCode)
      }
      if (aiCoreErrorType != 0) {
        setBatchSize(aiCoreErrorType)
      }
    }

    val inference = FullInference.Builder().apply {
      setConfig(inferenceSettings)
      if (requestWrapper != null) {
        // A request without a sessionId yields null here, which buildInferenceMetadata logs as 0.
        val sessionNumber = requestWrapper.getGenerateContentRequest()
          .sessionId?.let(sessionIdHasher::peekNext)
        // No response is available here, so function calling can be flagged only by
        // FunctionResponseParts in the request.
        setParameters(buildInferenceMetadata(requestWrapper, false, sessionNumber))
      }
      setOptions(options.build())
    }

    val eventBuilder = LogEvent.Builder().setInference(inference.build())
    val logEvent = LogEventFactory.create(eventBuilder)
    val eventType = mapToLogEvent(processorType, SessionOperation.INFERENCE)
    logger.log(logEvent, eventType)
  }

  /**
   * Follows logInference for token-count errors, but attaches only the request flags rather than
   * full ModelParameters and never touches the session counter.
   */
  fun logCountTokens(
    requestWrapper: RequestWrapper?,
    errorType: Int,
    errorCode: Int,
    aiCoreErrorCode: Int,
    aiCoreErrorType: Int
  ) {
    val options = GenerationOptions.Builder().apply {
      setTopK(errorType)
      setConfig(EventConfig.fromCode(errorCode))
      if (aiCoreErrorCode != 0) {
        setCandidateCount(aiCoreErrorCode)
      }
      if (aiCoreErrorType != 0) {
        setBatchSize(aiCoreErrorType)
      }
    }

    val metrics = Inference.Builder().apply {
      setConfig(inferenceSettings)
      setOptions(options.build())
      if (requestWrapper != null) {
        setParams(buildRequestMetadata(requestWrapper, false))
      }
    }

    val eventBuilder = LogEvent.Builder().setCountTokens(metrics.build())
    val logEvent = LogEventFactory.create(eventBuilder)
    val eventType = mapToLogEvent(processorType, SessionOperation.COUNT_TOKENS)
    logger.log(logEvent, eventType)
  }

  override fun logCountTokensError(errorType: Int, @GenAiException.ErrorCode errorCode: Int) {
    logCountTokens(null, errorType, errorCode, 0, 0)
  }

  /**
   * Logs a successful inference. The request and response arguments are cast unchecked, so other
   * types throw ClassCastException. If resultObj is not an LlmResult, or its usage is missing, the
   * status code falls back to 0.
   */
  override fun logInferenceResult(
    options: GenerationOptions.Builder,
    requestWrapperObj: Any,
    responseObj: Any,
    resultObj: Any
  ) {
    val requestWrapper = requestWrapperObj as RequestWrapper
    val response = responseObj as GenerateContentResponse
    val request = requestWrapper.getGenerateContentRequest()

    var functionCallCount = 0
    for (candidate in response.candidates) {
      // Totals the function calls across all candidates; any call at all turns on function calling
      // in the flags.
      functionCallCount += candidate.functionCalls.size
    }

    var thoughtLength = 0
    for (thought in response.thoughtProcess) {
      thoughtLength += thought.text.length
    }

    // Advances the counter only when the request has a sessionId; otherwise the number stays null
    // and is logged as 0.
    val sessionNumber = request.sessionId?.let(sessionIdHasher::increment)
    val statusCode = (resultObj as? LlmResult)?.getUsage()?.getStatusCode() ?: 0
    val status = FunctionCallingStatus.fromCode(statusCode)

    // Zero when there are no candidates; candidates of 12 and 30 characters give 30.
    val longestCandidateLength = response.candidates.maxOfOrNull { it.text.length } ?: 0

    val inference = FullInference.Builder().apply {
      setConfig(inferenceSettings)
      setParameters(buildInferenceMetadata(requestWrapper, functionCallCount > 0, sessionNumber))
      // These setters change the caller's options builder before it is built, so the builder keeps
      // these values afterward.
      options.setMaxTokens(countRequestChars(request))
      options.setSeed(longestCandidateLength)
      setOptions(options.build())

      val functionResult = FunctionCallingResult.Builder().apply {
        setIndex(thoughtLength)
        setTokenCount(functionCallCount)
        setStatus(status)
      }
      setFunctionCalling(functionResult.build())
    }

    val eventBuilder = LogEvent.Builder().setInference(inference.build())
    val logEvent = LogEventFactory.create(eventBuilder)
    val eventType = mapToLogEvent(processorType, SessionOperation.INFERENCE)
    logger.log(logEvent, eventType)
  }

  /**
   * The request argument is cast unchecked, so a value that is not a RequestWrapper throws before
   * anything is logged.
   */
  override fun logInferenceError(requestWrapperObj: Any, errorType: Int, errorCode: Int, aiCoreErrorCode: Int, aiCoreErrorType: Int) {
    logInference(requestWrapperObj as RequestWrapper, errorType, errorCode, aiCoreErrorCode, aiCoreErrorType)
  }

  override fun logInferenceErrorShort(requestWrapperObj: Any, errorType: Int, errorCode: Int) {
    logInference(requestWrapperObj as RequestWrapper, errorType, errorCode, 0, 0)
  }

  /**
   * Logs a successful token count. A timeout is recorded only when it is non-null. The caller's
   * options builder receives the request's character total before it is built.
   */
  override fun logCountTokensResult(options: GenerationOptions.Builder, requestWrapperObj: Any, count: Int, timeout: Duration?) {
    val requestWrapper = requestWrapperObj as RequestWrapper
    if (timeout != null) {
      options.setTimeoutMicros(timeout.toMillis())
    }

    val eventBuilder = LogEvent.Builder()
    val metrics = Inference.Builder().apply {
      setConfig(inferenceSettings)
      setCount(count)
      options.setMaxTokens(countRequestChars(requestWrapper.getGenerateContentRequest()))
      setOptions(options.build())
      setParams(buildRequestMetadata(requestWrapper, false))
    }

    eventBuilder.setCountTokens(metrics.build())
    val logEvent = LogEventFactory.create(eventBuilder)
    val eventType = mapToLogEvent(processorType, SessionOperation.COUNT_TOKENS)
    logger.log(logEvent, eventType)
  }

  override fun logCountTokensErrorDetailed(requestWrapperObj: Any, errorType: Int, errorCode: Int, aiCoreErrorCode: Int, aiCoreErrorType: Int) {
    logCountTokens(requestWrapperObj as RequestWrapper, errorType, errorCode, aiCoreErrorCode, aiCoreErrorType)
  }

  /**
   * Zero AICore code and type are passed, so logCountTokens leaves both fields unset.
   */
  override fun logCountTokensErrorShort(requestWrapperObj: Any, errorType: Int, errorCode: Int) {
    logCountTokens(requestWrapperObj as RequestWrapper, errorType, errorCode, 0, 0)
  }
}
