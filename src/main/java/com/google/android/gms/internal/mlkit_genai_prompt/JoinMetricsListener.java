/*
 * Future callback that logs one metrics event, with stage 5, when the watched future finishes. The
 * elapsed time runs from the metrics handle's start time.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.concurrent.CancellationException;

final class JoinMetricsListener implements FutureCallback {
    final DurationLogger logger;
    final ClockFactory clock;
    final int eventCode;
    final int featureCode;
    final MetricsHandle handle;

    JoinMetricsListener(DurationLogger logger, ClockFactory clock, int eventCode, int featureCode, MetricsHandle handle) {
        this.logger = logger;
        this.clock = clock;
        this.eventCode = eventCode;
        this.featureCode = featureCode;
        this.handle = handle;
    }

    @Override
    public final void onFailure(Throwable error) {
        // Only AiCoreException carries an error code; any other throwable logs 0.
        int errorCode = error instanceof AiCoreException ? ((AiCoreException) error).getErrorCode() : 0;
        // Cancellation logs outcome 6 and any other failure logs 5; success logs 4 with code 0.
        int outcome = error instanceof CancellationException ? 6 : 5;
        MetricsLogger.logEvent(this.logger, this.clock, this.eventCode, this.featureCode, 5, this.handle, outcome, errorCode);
    }

    @Override
    public final void onSuccess(Object result) {
        MetricsLogger.logEvent(this.logger, this.clock, this.eventCode, this.featureCode, 5, this.handle, 4, 0);
    }
}
