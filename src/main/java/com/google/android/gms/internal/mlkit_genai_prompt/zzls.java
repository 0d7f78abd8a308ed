package com.google.android.gms.internal.mlkit_genai_prompt;

import java.time.Duration;

public interface zzls {
    void zza(Duration duration);
    void zzb(Duration duration, int code);
    void zzc(Duration duration);
}
