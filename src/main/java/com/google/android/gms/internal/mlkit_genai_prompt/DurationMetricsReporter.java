/*
 * Reports feature latencies through logDurationDetailed with event code 9, the feature's metrics
 * id, and whether the service was bound when the metrics handle was created.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.time.Duration;
import java.util.Objects;

final class DurationMetricsReporter implements LatencyRecorder {
    final LlmFeature feature;
    final MetricsHandle handle;

    DurationMetricsReporter(DefaultAiCoreClient client, LlmFeature feature,
                            MetricsHandle handle) {
        Objects.requireNonNull(client);
        this.feature = feature;
        this.handle = handle;
    }

    /**
     * Plain duration: stage 6, outcome 3, code 0.
     */
    @Override
    public final void recordDuration(Duration duration) {
        DurationLogger.logDurationDetailed(9, feature.getMetricsId(), 6, duration, handle.isServiceOriginallyBound(), 3, 0);
    }

    /**
     * Failed duration: stage 7, outcome 5, with the caller's code.
     */
    @Override
    public final void recordDurationWithCode(Duration duration, int code) {
        DurationLogger.logDurationDetailed(9, feature.getMetricsId(), 7, duration, handle.isServiceOriginallyBound(), 5, code);
    }

    /**
     * Completed duration: stage 7, outcome 4, code 0.
     */
    @Override
    public final void recordDurationOutcome(Duration duration) {
        DurationLogger.logDurationDetailed(9, feature.getMetricsId(), 7, duration, handle.isServiceOriginallyBound(), 4, 0);
    }
}
