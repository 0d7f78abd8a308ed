package com.google.android.gms.internal.mlkit_genai_prompt;

import java.time.Duration;

public final class zzkl {
    public static final void zza(Duration duration) {
        zzlw.zza(210616, 2, 2, zzkm.zza(duration.toMillis()), 0, 0, 2, 0);
    }

    public static final void zzb(
            int apiType,
            int codeOrFeature,
            int category,
            Duration duration,
            boolean isSuccess,
            int codeAfter,
            int codeBefore
    ) {
        zzlw.zza(
                210616,
                category - 2,
                codeAfter - 2,
                zzkm.zza(duration.toMillis()),
                apiType - 2,
                codeOrFeature,
                isSuccess ? 1 : 2,
                codeBefore
        );
    }

    public static final void zzc(Duration duration, int code, int category) {
        zzlw.zza(
                210616,
                1,
                code - 2,
                zzkm.zza(duration.toMillis()),
                0,
                0,
                code == 5 ? 2 : 1,
                category
        );
    }
}
