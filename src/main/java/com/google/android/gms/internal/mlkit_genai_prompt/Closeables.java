/*
 * Closes the given object; null is ignored and any Exception from close is dropped.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** Closes quietly. */
public final class Closeables {
  public static void closeQuietly(AutoCloseable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (Exception ignored) {
        // nothing to do
      }
    }
  }
}
