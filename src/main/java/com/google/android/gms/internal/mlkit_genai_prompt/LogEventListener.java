/*
 * Receiver of log events, called by LogEventDispatcher for each event.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

public interface LogEventListener {
  void onLogEvent(LogEventBuilder logEvent);
}
