package com.google.android.gms.internal.mlkit_genai_prompt;

public abstract class zzhm {
    zzhm() {
    }

    public static zzhl zzb() {
        return new zzhj();
    }

    public abstract String zza();
}
