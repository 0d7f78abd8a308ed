package com.google.android.gms.internal.mlkit_genai_common;

/** An optional value; zzc holds one. */
abstract class zzb {
  /** The value, or the given default when there is none. */
  public abstract Object zza(Object defaultValue);
}
