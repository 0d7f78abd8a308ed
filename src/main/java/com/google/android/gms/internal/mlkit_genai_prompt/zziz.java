package com.google.android.gms.internal.mlkit_genai_prompt;

/** LlmServiceOptions: client, download callback and feature. */
abstract class zziz {
  abstract zzdv zza();

  abstract zzel zzb();

  abstract zzed zzc();
}
