/*
 * Implementers supply only the three duration methods, and the default overrides forward
 * recordStarted, recordFailed and recordCompleted to them, passing the failure code through
 * unchanged.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.time.Duration;

/** DownloadLatencyRecorder under the names the client code uses. */
interface LatencyRecorder extends DownloadLatencyRecorder {
  void recordDuration(Duration duration);

  void recordDurationWithCode(Duration duration, int code);

  void recordDurationOutcome(Duration duration);

  @Override
  default void recordStarted(Duration duration) {
    recordDuration(duration);
  }

  @Override
  default void recordFailed(Duration duration, int code) {
    recordDurationWithCode(duration, code);
  }

  @Override
  default void recordCompleted(Duration duration) {
    recordDurationOutcome(duration);
  }
}
