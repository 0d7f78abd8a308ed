/*
 * A log event that takes an event type and options and serializes itself to bytes.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public interface LogEventBuilder {
  LogEventBuilder withEventType(LogEventType eventType);

  LogEventBuilder withOptions(LogOptions options);

  byte[] toByteArray(int detailLevel, boolean batchUpload);

  String getLibraryName();
}
