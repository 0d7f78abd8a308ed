package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;

public abstract class zzij {

  public static zzij zzf(
      String text, float score, int index, zzib source, List tokens) {
    // A null token list becomes zzof.zzk(); any other list goes through zzof.zzq.
    return new zzht(
        text,
        score,
        index,
        source,
        tokens == null ? zzof.zzk() : zzof.zzq(tokens));
  }

  zzij() {}

  public abstract String zza();

  public abstract float zzb();

  public abstract int zzc();

  public abstract zzib zzd();

  public abstract zzof<zzjx> zze();
}
