package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Map;

/** Builder of zzkb. */
public abstract class zzka {
  public abstract zzka zza(String name);

  public abstract zzka zzb(String id);

  public abstract zzka zzc(Map map);

  public abstract zzkb zzd();
}
