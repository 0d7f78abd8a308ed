package com.google.android.gms.internal.mlkit_genai_prompt;

/** Start time of an API call and whether the service was bound then. */
abstract class zzgq {
  abstract zzlx zza();

  abstract boolean zzb();
}
