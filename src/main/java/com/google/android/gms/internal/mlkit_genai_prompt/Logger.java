package com.google.android.gms.internal.mlkit_genai_prompt;

import android.util.Log;

/** Logs the client's events for one library; they go to the debug log only. */
public final class Logger {
  private final String library;

  Logger(String library) {
    this.library = library;
  }

  public void log(LogEvent event, LogEventType type) {
    if (Log.isLoggable("GenAiLogger", Log.DEBUG)) {
      Log.d("GenAiLogger", library + ": " + type + " " + event.part);
    }
  }
}
