package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Failure reported by, or on the way to, the AiCore service. The code is AiCore's (601 user locked,
 * 602 disconnected, 603 binding died, 605 null binding, 606 not available, 6 remote failure, 8 not
 * supported, 501 download failed); the type tells a general failure (0), an unsupported call (1)
 * and a missing feature or service (2).
 */
public class AiCoreException extends Exception {
  private final int errorCode;
  private final int errorType;

  AiCoreException(int errorCode, int errorType, String message, Throwable cause) {
    super(message, cause);
    this.errorCode = errorCode;
    this.errorType = errorType;
  }

  static AiCoreException create(int code, String message, Throwable cause) {
    return new AiCoreException(code, 0, message, cause);
  }

  static AiCoreException of(int code, String message, Throwable cause) {
    return create(code, message, cause);
  }

  static AiCoreException notSupported(int code, String message, Throwable cause) {
    return new AiCoreException(code, 1, message, cause);
  }

  static AiCoreException notAvailable(String message) {
    return new AiCoreException(606, 2, message, null);
  }

  public int getErrorCode() {
    return errorCode;
  }

  public int getAiCoreErrorCode() {
    return errorCode;
  }

  public int getAiCoreErrorType() {
    return errorType;
  }
}
