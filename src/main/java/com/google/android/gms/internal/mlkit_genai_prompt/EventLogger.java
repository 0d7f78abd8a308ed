/*
 * Logging hooks for client start and release, successful events and errors. By default request
 * errors go to logTokenCount and stream errors to logError, and both token-count hooks throw
 * UnsupportedOperationException unless an implementation overrides them.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.time.Duration;

public interface EventLogger {
  void start();

  void release();

  void logEvent(GenerationOptionsBuilder options, Object requestProto, Object responseProto);

  void logError(int errorType, int errorCode);

  default void logRequestError(Object request, int errorType, int errorCode) {
    logTokenCount(errorType, errorCode);
  }

  default void logStreamError(Object request, int errorType, int errorCode) {
    logError(errorType, errorCode);
  }

  default void logTokenCount(int errorType, int errorCode) {
    throw new UnsupportedOperationException("Count tokens not supported for this logger");
  }

  default void logTokenCountEvent(
      GenerationOptionsBuilder options,
      Object request,
      int tokenCount,
      Duration duration) {
    throw new UnsupportedOperationException("Count tokens not supported for this logger");
  }
}
