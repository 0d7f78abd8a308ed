package com.google.android.gms.internal.mlkit_genai_prompt;

/** Builder of zzdp. */
public abstract class zzdn {
  public abstract zzdn zza(String name);

  public abstract zzdn zzb(String description);

  public abstract zzdn zzc(zzcw parameters);

  public abstract zzdn zzd(zzcw response);

  public abstract zzdp zze();
}
