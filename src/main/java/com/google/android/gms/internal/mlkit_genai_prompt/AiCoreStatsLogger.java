/*
 * Writes timing events through StatsLogWriter.writeAtom. Each event uses the same first argument
 * and a duration rounded by DurationBuckets.roundToBucket from milliseconds. All three methods are
 * static and stateless.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.time.Duration;

public final class AiCoreStatsLogger {
    public static final void logLinkedDuration(Duration duration) {
        StatsLogWriter.writeAtom(210616, 2, 2, DurationBuckets.roundToBucket(duration.toMillis()), 0, 0, 2, 0);
    }

    public static final void logApiCallDuration(
            int apiType,
            int codeOrFeature,
            int category,
            Duration duration,
            boolean isSuccess,
            int codeAfter,
            int codeBefore
    ) {
        // category, codeAfter and apiType are each written minus two, so category 3 becomes 1.
        // isSuccess is written as 1 for true and 2 for false. codeOrFeature and codeBefore pass
        // through unchanged.
        StatsLogWriter.writeAtom(
                210616,
                category - 2,
                codeAfter - 2,
                DurationBuckets.roundToBucket(duration.toMillis()),
                apiType - 2,
                codeOrFeature,
                isSuccess ? 1 : 2,
                codeBefore
        );
    }

    public static final void logConnectDuration(Duration duration, int code, int category) {
        // The code is written minus two, so 5 becomes 3. The seventh argument is 2 only when code
        // is 5, and 1 otherwise.
        StatsLogWriter.writeAtom(
                210616,
                1,
                code - 2,
                DurationBuckets.roundToBucket(duration.toMillis()),
                0,
                0,
                code == 5 ? 2 : 1,
                category
        );
    }
}
