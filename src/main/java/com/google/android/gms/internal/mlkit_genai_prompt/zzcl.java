package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import java.util.List;

/** Inference request to the AiCore service, built by zzim.zzz. */
public final class zzcl {
  public final List<zzcd> messages;
  public final float temperature;
  public final int topK;
  public final int maxOutputTokens;
  public final int candidateCount;
  public final zzbm callback;
  public final zzcw schema;
  public final zzcg prefix;

  private zzcl(Builder b) {
    messages = b.messages;
    temperature = b.temperature;
    topK = b.topK;
    maxOutputTokens = b.maxOutputTokens;
    candidateCount = b.candidateCount;
    callback = b.callback;
    schema = b.schema;
    prefix = b.prefix;
  }

  public static zzck zzb() {
    return new Builder();
  }

  private static final class Builder extends zzck {
    List<zzcd> messages;
    float temperature;
    int topK;
    int maxOutputTokens;
    int candidateCount;
    zzbm callback;
    zzcw schema;
    zzcg prefix;

    @Override
    public zzck zza(List list) {
      messages = list;
      return this;
    }

    @Override
    public zzck zzb(float value) {
      temperature = value;
      return this;
    }

    @Override
    public zzck zzc(int value) {
      topK = value;
      return this;
    }

    @Override
    public zzck zzd(List list) {
      return this;
    }

    @Override
    public zzck zze(int value) {
      return this;
    }

    @Override
    public zzck zzf(int value) {
      maxOutputTokens = value;
      return this;
    }

    @Override
    public zzck zzg(zzbm value) {
      callback = value;
      return this;
    }

    @Override
    public zzck zzh(boolean value) {
      return this;
    }

    @Override
    public zzck zzi(int value) {
      candidateCount = value;
      return this;
    }

    @Override
    public zzck zzj(int value) {
      return this;
    }

    @Override
    public zzck zzk(int value) {
      return this;
    }

    @Override
    public zzck zzl(Bundle bundle) {
      return this;
    }

    @Override
    public zzck zzm(int value) {
      return this;
    }

    @Override
    public zzck zzn(zzdf value) {
      return this;
    }

    @Override
    public zzck zzo(int value) {
      return this;
    }

    @Override
    public zzck zzp(zzcg value) {
      prefix = value;
      return this;
    }

    @Override
    public zzck zzq(int value) {
      return this;
    }

    @Override
    public zzck zzr(float value) {
      return this;
    }

    @Override
    public zzck zzs(zzcw value) {
      schema = value;
      return this;
    }

    @Override
    public zzck zzt(boolean value) {
      return this;
    }

    @Override
    public zzck zzu(zzdr value) {
      return this;
    }

    @Override
    public zzcl zzv() {
      return new zzcl(this);
    }
  }
}
