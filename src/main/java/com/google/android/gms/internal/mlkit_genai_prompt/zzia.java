package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Value holder for aiCoreClient, downloadCallback and feature. Fields are not null-checked, but
 * equals, hashCode and toString call them, so a null field fails there.
 */
final class zzia extends zziz {
  private final zzdv zza;
  private final zzel zzb;
  private final zzed zzc;

  zzia(zzdv aiCoreClient, zzel downloadCallback, zzed feature, byte[] unused) {
    this.zza = aiCoreClient;
    this.zzb = downloadCallback;
    this.zzc = feature;
  }

  @Override
  public final zzdv zza() {
    return zza;
  }

  @Override
  public final zzel zzb() {
    return zzb;
  }

  @Override
  public final zzed zzc() {
    return zzc;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof zziz) {
      zziz that = (zziz) o;
      return this.zza.equals(that.zza())
          && this.zzb.equals(that.zzb())
          && this.zzc.equals(that.zzc());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply by 1000003, then XOR each field. Keep this field order consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.zza.hashCode();
    h$ *= 1000003;
    h$ ^= this.zzb.hashCode();
    h$ *= 1000003;
    h$ ^= this.zzc.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "LlmServiceOptions{"
        + "aiCoreClient=" + this.zza + ", "
        + "downloadCallback=" + this.zzb + ", "
        + "feature=" + this.zzc
        + "}";
  }
}
