package com.google.android.gms.internal.mlkit_genai_prompt;

/** Builder of zzkk. */
public final class zzkj extends zzazv implements zzbaz {
  zzkj(byte[] unused) {
    super(zzkk.zzh);
  }
}
