package com.google.android.gms.internal.mlkit_genai_prompt;

/** zziq as LlmInstance makes it: candidates, no usage, no warnings. */
final class LlmResult extends zziq {
  private final zzof<zzij> candidates;

  LlmResult(zzof<zzij> candidates) {
    this.candidates = candidates;
  }

  @Override
  public zzof<zzij> zza() {
    return candidates;
  }

  @Override
  public zzbu zzb() {
    return null;
  }

  @Override
  public zzhm zzc() {
    return null;
  }

  @Override
  public zzof<zzij> zzd() {
    return zzof.zzk();
  }

  zzbu getUsage() {
    return zzb();
  }
}
