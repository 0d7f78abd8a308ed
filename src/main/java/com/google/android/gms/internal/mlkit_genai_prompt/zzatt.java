package com.google.android.gms.internal.mlkit_genai_prompt;

/** Log event read by its encoder. */
public abstract class zzatt {
  public abstract Object zza();
  public abstract Object zzb();
  public abstract Object zzc();
  public abstract Object zzd();
}
