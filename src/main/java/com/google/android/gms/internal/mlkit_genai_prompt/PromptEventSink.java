package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Logger that also receives the streamed response and AiCore error codes; the plain EventLogger
 * calls are routed into the detailed ones.
 */
public interface PromptEventSink extends EventLogger {
  void logEventDetailed(
      GenerationOptionsBuilder options,
      Object requestProto,
      Object responseProto,
      Object streamProto);

  @Override
  default void logEvent(
      GenerationOptionsBuilder options, Object requestProto, Object responseProto) {
    // Non-streaming events have no stream object, so null is passed.
    logEventDetailed(options, requestProto, responseProto, null);
  }

  void logStreamErrorDetailed(
      Object requestProto,
      int errorType,
      int errorCode,
      int aiCoreErrorCode,
      int aiCoreErrorType);

  default void logRequestErrorDetailed(
      Object requestProto,
      int errorType,
      int errorCode,
      int aiCoreErrorCode,
      int aiCoreErrorType) {
    logRequestError(requestProto, errorType, errorCode);
  }
}
