package com.google.android.gms.internal.mlkit_genai_prompt;

final class DurationBuckets {
    private static final double LOG_BUCKET_RATIO = Math.log(1.02);

    // Rounds durationMs + 10 to the nearest power of 1.02, then removes the offset again.
    public static long roundToBucket(long durationMs) {
        if (durationMs <= 0L) {
            return 0L;
        }
        long bucketIndex = Math.round(Math.log(durationMs + 10.0) / LOG_BUCKET_RATIO + -113.0);
        return Math.round(Math.pow(1.02, bucketIndex + 113.0) + -10.0);
    }
}
