package com.google.android.gms.internal.mlkit_genai_prompt;

/** Base of the proto builders: the message is copied from the default before the first write. */
public abstract class zzazv {
  private final zzbaa defaultInstance;
  protected zzbaa zza;

  protected zzazv(zzbaa defaultInstance) {
    this.defaultInstance = defaultInstance;
    this.zza = defaultInstance;
  }

  protected final void zzB() {
    if (zza == defaultInstance) {
      zza = (zzbaa) defaultInstance.zzb(4, null, null);
    }
  }
}
