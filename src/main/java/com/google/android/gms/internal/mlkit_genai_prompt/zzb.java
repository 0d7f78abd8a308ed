package com.google.android.gms.internal.mlkit_genai_prompt;

/** Proto message whose builder is zza. */
public final class zzb extends zzbaa implements zzbaz {
  static final zzb zze = new zzb();

  static {
    zzbaa.zzP(zzb.class, zze);
  }

  @Override
  protected final Object zzb(int method, Object arg0, Object arg1) {
    switch (method) {
      case 4:
        return new zzb();
      case 5:
        return new zza(null);
      case 6:
        return zze;
      default:
        return null;
    }
  }
}
