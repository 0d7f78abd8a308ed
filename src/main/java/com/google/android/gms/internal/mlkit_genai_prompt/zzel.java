package com.google.android.gms.internal.mlkit_genai_prompt;

/** Download progress of a feature. */
public interface zzel {
  void zza(zzed feature, long bytesToDownload);

  void zzb(zzed feature, int status, zzeb error);

  void zzc(zzed feature, long bytesDownloaded);

  void zzd(zzed feature);
}
