package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Four abstract accessors; subclasses must be declared in this package.
 */
public abstract class zziq {

  zziq() {}

  public abstract zzof<zzij> zza();

  public abstract zzbu zzb();

  public abstract zzhm zzc();

  public abstract zzof<zzij> zzd();
}
