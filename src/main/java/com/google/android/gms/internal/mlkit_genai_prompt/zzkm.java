package com.google.android.gms.internal.mlkit_genai_prompt;

final class zzkm {
    private static final double zza = Math.log(1.02);

    // Rounds durationMs + 10 to the nearest power of 1.02, then removes the offset again.
    public static long zza(long durationMs) {
        if (durationMs <= 0L) {
            return 0L;
        }
        long bucketIndex = Math.round(Math.log((double) durationMs + 10.0) / zza + -113.0);
        return Math.round(Math.pow(1.02, bucketIndex + 113.0) + -10.0);
    }
}
