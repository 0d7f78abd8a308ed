package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.ParcelFileDescriptor;
import java.util.List;

/** Builder of zzii. */
final class zzhr extends zzih {
  private final java.util.Map<String, Object> v = new java.util.HashMap<>();

  @Override
  public zzih zza(List value) {
    v.put("prefix", value);
    return this;
  }

  @Override
  public zzih zzb(ParcelFileDescriptor value) {
    v.put("read", value);
    return this;
  }

  @Override
  public zzih zzc(int value) {
    v.put("count", value);
    return this;
  }

  @Override
  public zzih zzd(ParcelFileDescriptor value) {
    v.put("write", value);
    return this;
  }

  @Override
  public zzih zze(zzem value) {
    v.put("callback", value);
    return this;
  }

  @Override
  public zzii zzf() {
    java.util.Map<String, Object> f = new java.util.HashMap<>(v);
    return new zzii() {
      @Override
      public zzof zza() {
        return zzof.zzq((List) f.get("prefix"));
      }

      @Override
      public ParcelFileDescriptor zzb() {
        return (ParcelFileDescriptor) f.get("read");
      }

      @Override
      public int zzc() {
        return f.get("count") == null ? 0 : (Integer) f.get("count");
      }

      @Override
      public ParcelFileDescriptor zzd() {
        return (ParcelFileDescriptor) f.get("write");
      }

      @Override
      public zzem zze() {
        return (zzem) f.get("callback");
      }
    };
  }
}
