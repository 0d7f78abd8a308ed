/*
 * Each method hands its arguments, unchanged and in the same order, to one AiCoreStatsLogger
 * method, so any checking or recording happens there.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.time.Duration;

/** AiCoreStatsLogger under the names the client code uses. */
final class DurationLogger {
  static void logDuration(Duration duration) {
    AiCoreStatsLogger.logLinkedDuration(duration);
  }

  static void logDurationWithCode(Duration duration, int outcome, int code) {
    // Outcome comes before code here and in the target call, so swapping them would log one as the
    // other.
    AiCoreStatsLogger.logConnectDuration(duration, outcome, code);
  }

  static void logDurationDetailed(
      int apiType, int feature, int category, Duration duration, boolean bound, int outcome, int code) {
    AiCoreStatsLogger.logApiCallDuration(apiType, feature, category, duration, bound, outcome, code);
  }
}
