/*
 * Measures the time from the handle's start stopwatch to a fresh stopwatch on the given clock,
 * then logs it with the supplied codes and the handle's original bound flag.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.time.Duration;

final class MetricsLogger {
    static void logEvent(DurationLogger logger, ClockFactory clock, int eventCode, int featureCode, int stage, MetricsHandle handle, int outcome, int errorCode) {
        Duration elapsed = Stopwatch.elapsed(handle.getStartTime(), new Stopwatch(clock));

        DurationLogger.logDurationDetailed(eventCode, featureCode, stage, elapsed, handle.isServiceOriginallyBound(), outcome, errorCode);
    }
}
