package com.google.android.gms.internal.mlkit_genai_prompt;

/** Builder of zzh. */
public final class zzg extends zzazv implements zzbaz {
  zzg(byte[] unused) {
    super(zzh.zze);
  }
}
