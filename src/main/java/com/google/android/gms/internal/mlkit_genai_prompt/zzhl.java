package com.google.android.gms.internal.mlkit_genai_prompt;

public abstract class zzhl {
    zzhl() {
    }

    public abstract zzhm zzb();

    public abstract zzhl zza(String modelVersion);
}
