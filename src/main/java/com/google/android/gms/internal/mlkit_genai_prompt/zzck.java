package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;

import java.util.List;

/**
 * Builder whose setters return the builder for chaining; zzv() produces the zzcl. Many setters
 * take a single int, so mixing up two calls still compiles.
 */
public abstract class zzck {
    public abstract zzck zza(List list);

    public abstract zzck zzb(float value);

    public abstract zzck zzc(int value);

    public abstract zzck zzd(List list);

    public abstract zzck zze(int value);

    public abstract zzck zzf(int value);

    public abstract zzck zzg(zzbm safetyPolicy);

    public abstract zzck zzh(boolean value);

    public abstract zzck zzi(int value);

    public abstract zzck zzj(int value);

    public abstract zzck zzk(int value);

    public abstract zzck zzl(Bundle bundle);

    public abstract zzck zzm(int value);

    public abstract zzck zzn(zzdf flagParcelable);

    public abstract zzck zzo(int value);

    public abstract zzck zzp(zzcg inferenceRequest);

    public abstract zzck zzq(int value);

    public abstract zzck zzr(float value);

    public abstract zzck zzs(zzcw contentResponse);

    public abstract zzck zzt(boolean value);

    /**
     * This setter is deprecated but still abstract, so every subclass must implement it.
     */
    @Deprecated
    public abstract zzck zzu(zzdr generationOptions);

    public abstract zzcl zzv();
}
