package com.google.android.gms.internal.mlkit_genai_prompt;

import android.graphics.Bitmap;

/** Builder of zzcd. */
final class zzw extends zzcc {
  private int role;
  private String text;
  private Bitmap bitmap;
  private int type;
  private boolean enabled;
  private zzdl functionCall;
  private zzam functionResponse;
  private zzdr tools;

  @Override
  public zzcc zza(int value) {
    role = value;
    return this;
  }

  @Override
  public zzcc zzb(String value) {
    text = value;
    return this;
  }

  @Override
  public zzcc zzc(Bitmap value) {
    bitmap = value;
    return this;
  }

  @Override
  public zzcc zzd(int value) {
    type = value;
    return this;
  }

  @Override
  public zzcc zze(boolean value) {
    enabled = value;
    return this;
  }

  @Override
  public zzcc zzf(zzdl value) {
    functionCall = value;
    return this;
  }

  @Override
  public zzcc zzg(zzam value) {
    functionResponse = value;
    return this;
  }

  @Override
  public zzcc zzh(zzdr value) {
    tools = value;
    return this;
  }

  @Override
  zzcd zzi() {
    return new zzcd(
        role, text, bitmap, type, null, enabled, null, null, null, functionCall, functionResponse, tools);
  }
}
