package com.google.mlkit.genai.common;

import com.google.android.gms.internal.mlkit_genai_prompt.AiCoreException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Error of the GenAI API. Its code is one of ErrorCode's, or AiCore's own code for a failure the
 * AiCore service reported (for example 606, not available).
 */
public class GenAiException extends Exception {
  private final int errorCode;
  private final int aiCoreErrorCode;
  private final int aiCoreErrorType;

  /** Error codes of the API. */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ErrorCode {
    int UNKNOWN = 0;
    int CANCELLED = 7;
    int AICORE_INCOMPATIBLE = -101;
    int OUT_OF_MEMORY = -108;
    int REQUEST_TOO_LARGE = -109;
    int INVALID_INPUT = -110;
    int INDEX_OUT_OF_BOUNDS = -111;
  }

  public GenAiException(Throwable cause, @ErrorCode int errorCode) {
    this(cause != null ? cause.getMessage() : null, cause, errorCode);
  }

  public GenAiException(String message, Throwable cause, @ErrorCode int errorCode) {
    super(message, cause);
    this.errorCode = errorCode;
    this.aiCoreErrorCode = 0;
    this.aiCoreErrorType = 0;
  }

  public GenAiException(
      AiCoreException cause, int errorCode, int aiCoreErrorCode, int unused, int aiCoreErrorType) {
    super(cause.getMessage(), cause);
    this.errorCode = errorCode;
    this.aiCoreErrorCode = aiCoreErrorCode;
    this.aiCoreErrorType = aiCoreErrorType;
  }

  public @ErrorCode int getErrorCode() {
    return errorCode;
  }

  public int getAiCoreErrorCode() {
    return aiCoreErrorCode;
  }

  public int getAiCoreErrorType() {
    return aiCoreErrorType;
  }
}
