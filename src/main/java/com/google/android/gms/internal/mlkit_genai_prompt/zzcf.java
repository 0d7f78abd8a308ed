package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.ParcelFileDescriptor;

import java.util.List;

/**
 * Builder returned by zzcg.zzc(). Each setter returns the builder for chaining, and zze() creates
 * the zzcg.
 */
public abstract class zzcf {
    public abstract zzcf zza(List list);

    public abstract zzcf zzb(ParcelFileDescriptor parcelFileDescriptor);

    public abstract zzcf zzc(int mode);

    public abstract zzcf zzd(zzbg callback);

    public abstract zzcg zze();
}
