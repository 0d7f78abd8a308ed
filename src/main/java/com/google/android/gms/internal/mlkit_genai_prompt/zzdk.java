package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;

/** Builder of zzdl. */
public abstract class zzdk {
  public abstract zzdk zza(String name);

  public abstract zzdk zzb(Bundle arguments);

  public abstract zzdk zzc(String id);

  public abstract zzdl zzd();
}
