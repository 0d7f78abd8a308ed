/*
 * Builds a LogEvent holding whichever part the builder set last.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class LogEventFactory {
  static LogEvent create(LogEvent.Builder builder) {
    return new LogEvent(builder.part);
  }
}
