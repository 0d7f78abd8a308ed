package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Builder for zzdp; only name is required, and the other string and both zzcw values may stay
 * null.
 */
final class zzab extends zzdn {
    private String zzb;
    private String zza;
    private zzcw zzc;
    private zzcw zzd;

    @Override
    public final zzdn zza(String str) {
        // A null name fails at once here, whereas an unset name fails only when zze builds.
        if (str == null) {
            throw new NullPointerException("Null name");
        }
        this.zza = str;
        return this;
    }

    @Override
    public final zzdp zze() {
        // Building before zza is called fails, because no default name exists.
        if (this.zza == null) {
            throw new IllegalStateException("Missing required properties: name");
        }
        return new zzdp(this.zza, this.zzb, this.zzc, this.zzd);
    }

    @Override
    public final zzdn zzb(String str) {
        this.zzb = str;
        return this;
    }

    @Override
    public final zzdn zzc(zzcw value) {
        this.zzc = value;
        return this;
    }

    @Override
    public final zzdn zzd(zzcw value) {
        this.zzd = value;
        return this;
    }
}
