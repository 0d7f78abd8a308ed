package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.List;

/**
 * Builder for zzim. Setters return a zzil for chaining, and zzu() builds the request. zzim.zzy()
 * gives a builder with most fields preset.
 */
public abstract class zzil {

  zzil() {}

  public abstract zzil zza(List messages);

  public abstract zzil zzb(float temperature);

  public abstract zzil zzc(int topK);

  public abstract zzil zzd(float topP);

  public abstract zzil zze(List<String> stopSequences);

  public abstract zzil zzf(int maxOutputTokens);

  public abstract zzil zzg(int minOutputTokens);

  public abstract zzil zzh(int candidateCount);

  public abstract zzil zzi(zzja responseCallback);

  /**
   * zzim.zzy() still presets this to true.
   */
  @Deprecated
  public abstract zzil zzj(boolean streaming);

  public abstract zzil zzk(int randomSeed);

  public abstract zzil zzl(int maxInputTokens);

  public abstract zzil zzm(int maxContextTokens);

  public abstract zzil zzn(int threadCount);

  public abstract zzil zzo(zzep safetyLevel);

  public abstract zzil zzp(int priority);

  public abstract zzil zzq(zzii cacheConfig);

  public abstract zzil zzr(zzip schema);

  public abstract zzil zzs(boolean batching);

  @Deprecated
  public abstract zzil zzt(zzke legacyResponseFormat);

  public abstract zzim zzu();
}
