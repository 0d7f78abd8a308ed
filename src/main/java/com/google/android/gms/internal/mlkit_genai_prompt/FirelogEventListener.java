package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.Context;

/** Event listener for Firelog uploads; no events are uploaded from this client. */
final class FirelogEventListener implements LogEventListener {
  FirelogEventListener(Context context, LoggingOptions options) {}

  @Override
  public void onLogEvent(LogEventBuilder event) {}
}
