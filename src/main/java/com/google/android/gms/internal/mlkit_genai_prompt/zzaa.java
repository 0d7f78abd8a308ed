package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;

/**
 * Builder for zzdl; name is required, the Bundle and the other string may stay null.
 */
final class zzaa extends zzdk {
    private String zza;
    private Bundle zzb;
    private String zzc;

    @Override
    public final zzdl zzd() {
        // Name is checked only at build time, so zza(null) is accepted until zzd runs.
        if (this.zza == null) {
            throw new IllegalStateException("Missing required properties: name");
        }
        return new zzdl(this.zza, this.zzb, this.zzc);
    }

    @Override
    public final zzdk zzb(Bundle bundle) {
        this.zzb = bundle;
        return this;
    }

    @Override
    public final zzdk zza(String str) {
        this.zza = str;
        return this;
    }

    @Override
    public final zzdk zzc(String str) {
        this.zzc = str;
        return this;
    }
}
