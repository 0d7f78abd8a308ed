package com.google.android.gms.internal.mlkit_genai_prompt;

final class zzhj extends zzhl {
    private String zza;

    zzhj() {
    }

    @Override
    public final zzhl zza(String modelVersion) {
        if (modelVersion == null) {
            throw new NullPointerException("Null modelVersion");
        }
        this.zza = modelVersion;
        return this;
    }

    @Override
    public final zzhm zzb() {
        String modelVersion = this.zza;
        if (modelVersion != null) {
            return new zzhk(modelVersion, null);
        }
        throw new IllegalStateException("Missing required properties: modelVersion");
    }
}
