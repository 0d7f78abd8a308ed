package com.google.android.gms.internal.mlkit_genai_prompt;

/** TimedDownloadCallback under the name the client code uses. */
final class TimedCallback extends TimedDownloadCallback {
  TimedCallback(DownloadListener listener, DurationMetricsReporter reporter, ClockFactory clock) {
    super(listener, reporter, clock);
  }
}
