package com.google.android.gms.internal.mlkit_genai_prompt;

public final class zza extends zzazv implements zzbaz {
    zza(byte[] bytes) {
        super(zzb.zze);
    }

    private zza() {
        super(null);
        throw null;
    }
}
