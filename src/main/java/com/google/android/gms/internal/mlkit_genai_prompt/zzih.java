package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.ParcelFileDescriptor;

import java.util.List;

/**
 * Builder for zzii. Each setter returns a zzih so calls can chain, and zzf() produces the zzii.
 */
public abstract class zzih {

  zzih() {}

  public abstract zzih zza(List promptPrefix);

  public abstract zzih zzb(ParcelFileDescriptor cacheFileToRead);

  public abstract zzih zzc(int cacheTokenCount);

  public abstract zzih zzd(
      ParcelFileDescriptor cacheFileToWrite);

  public abstract zzih zze(zzem cacheReadOptions);

  public abstract zzii zzf();
}
