/*
 * Fans each log event out to the registered listeners in insertion order. The constructor adds a
 * FirelogEventListener only when the options enable Firelog; otherwise the list stays empty and
 * events are dropped.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LogEventDispatcher implements LogEventListener {
  final List listeners = new ArrayList();

  public LogEventDispatcher(Context context, LoggingOptions config) {
    if (config.isEnableFirelog()) {
      this.listeners.add(new FirelogEventListener(context, config));
    }
  }

  @Override
  public final void onLogEvent(LogEventBuilder event) {
    Iterator it = this.listeners.iterator();
    while (it.hasNext()) {
      ((LogEventListener) it.next()).onLogEvent(event);
    }
  }
}
