/*
 * Builds an AiCoreException through a static factory; the private constructor fixes the second
 * superclass argument at 0, so callers supply only code, message and cause.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** AiCoreException under the name DownloadCallbackForwarder uses. */
public final class FeatureDownloadException extends AiCoreException {
  private FeatureDownloadException(int code, String message, Throwable cause) {
    super(code, 0, message, cause);
  }

  public static FeatureDownloadException create(int code, String message, Throwable cause) {
    return new FeatureDownloadException(code, message, cause);
  }
}
