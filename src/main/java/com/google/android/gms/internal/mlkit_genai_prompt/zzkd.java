package com.google.android.gms.internal.mlkit_genai_prompt;

/** A function schema. */
public abstract class zzkd extends Schema {
  public abstract int zza();

  public abstract String zzb();

  public abstract String zzc();

  public abstract zzoi zzd();

  public abstract zzof zze();

  public abstract zzof zzf();

  public abstract Boolean zzg();

  public abstract zzkd zzh();

  public abstract Long zzi();

  public abstract Long zzj();

  public abstract Double zzk();

  public abstract Double zzl();

  public abstract Long zzm();

  public abstract Long zzn();

  public abstract String zzo();

  public abstract zzof zzp();

  public abstract Long zzq();

  public abstract Long zzr();

  public abstract String zzs();
}
