/*
 * EventLogger for prompt clients that maps each generic logging call onto its own inference and
 * count-token events. start and release become logCreate and logClose, and successful stream
 * events become logInferenceResult. Stream errors become logInferenceErrorShort, or
 * logInferenceError when detailed, and token counts and their errors go to the logCountTokens
 * methods. AbstractGenAiClient checks for this type and then calls the detailed variants.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.time.Duration;

public interface PromptEventSink extends EventLogger {
  default void logEventDetailed(
      GenerationOptionsBuilder options,
      Object requestProto,
      Object responseProto,
      Object streamProto) {
    // The cast requires a GenerationOptions.Builder, which is the type AbstractGenAiClient creates
    // in both of its logging paths.
    logInferenceResult((GenerationOptions.Builder) options, requestProto, responseProto, streamProto);
  }

  @Override
  default void logEvent(
      GenerationOptionsBuilder options, Object requestProto, Object responseProto) {
    // Plain events have no raw stream result, so null is passed as the last argument.
    logEventDetailed(options, requestProto, responseProto, null);
  }

  default void logStreamErrorDetailed(
      Object requestProto,
      int errorType,
      int errorCode,
      int aiCoreErrorCode,
      int aiCoreErrorType) {
    logInferenceError(requestProto, errorType, errorCode, aiCoreErrorCode, aiCoreErrorType);
  }

  default void logRequestErrorDetailed(
      Object requestProto,
      int errorType,
      int errorCode,
      int aiCoreErrorCode,
      int aiCoreErrorType) {
    // Unlike the stream path, this goes through logRequestError, which drops the AICore code and
    // type and ends in logCountTokensErrorShort.
    logRequestError(requestProto, errorType, errorCode);
  }

  // The sink's own events, which the EventLogger calls above and below are routed into.
  void logCreate();

  void logClose();

  void logInferenceResult(
      GenerationOptions.Builder options, Object request, Object response, Object result);

  void logInferenceError(Object request, int errorType, int errorCode, int aiCoreErrorCode, int aiCoreErrorType);

  void logInferenceErrorShort(Object request, int errorType, int errorCode);

  void logCountTokensResult(
      GenerationOptions.Builder options, Object request, int count, Duration timeout);

  void logCountTokensError(int errorType, int errorCode);

  void logCountTokensErrorDetailed(
      Object request, int errorType, int errorCode, int aiCoreErrorCode, int aiCoreErrorType);

  void logCountTokensErrorShort(Object request, int errorType, int errorCode);

  @Override
  default void start() {
    logCreate();
  }

  @Override
  default void release() {
    logClose();
  }

  @Override
  default void logStreamError(Object request, int errorType, int errorCode) {
    logInferenceErrorShort(request, errorType, errorCode);
  }

  @Override
  default void logRequestError(Object request, int errorType, int errorCode) {
    logCountTokensErrorShort(request, errorType, errorCode);
  }

  @Override
  default void logTokenCount(int errorType, int errorCode) {
    logCountTokensError(errorType, errorCode);
  }

  @Override
  default void logTokenCountEvent(
      GenerationOptionsBuilder options, Object request, int tokenCount, Duration duration) {
    logCountTokensResult((GenerationOptions.Builder) options, request, tokenCount, duration);
  }
}
