package com.google.android.gms.internal.mlkit_genai_prompt;

import java.time.Duration;

/** zzkl under the names the client code uses. */
final class DurationLogger {
  static void logDuration(Duration duration) {
    zzkl.zza(duration);
  }

  static void logDurationWithCode(Duration duration, int outcome, int code) {
    zzkl.zzc(duration, outcome, code);
  }

  static void logDurationDetailed(
      int apiType, int feature, int category, Duration duration, boolean bound, int outcome, int code) {
    zzkl.zzb(apiType, feature, category, duration, bound, outcome, code);
  }
}
