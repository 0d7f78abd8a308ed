package com.google.android.gms.internal.mlkit_genai_prompt;

import java.time.Duration;

/** zzls under the names the client code uses. */
interface LatencyRecorder extends zzls {
  void recordDuration(Duration duration);

  void recordDurationWithCode(Duration duration, int code);

  void recordDurationOutcome(Duration duration);

  @Override
  default void zza(Duration duration) {
    recordDuration(duration);
  }

  @Override
  default void zzb(Duration duration, int code) {
    recordDurationWithCode(duration, code);
  }

  @Override
  default void zzc(Duration duration) {
    recordDurationOutcome(duration);
  }
}
