package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Four abstract accessors; subclasses must be declared in this package.
 */
public abstract class zzic {

  zzic() {}

  public abstract int zza();

  public abstract int zzb();

  public abstract String zzc();

  public abstract String zzd();
}
