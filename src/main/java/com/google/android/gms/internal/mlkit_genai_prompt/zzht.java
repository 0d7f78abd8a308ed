package com.google.android.gms.internal.mlkit_genai_prompt;

/** A candidate answer: text, score, index, citations and tool calls. */
final class zzht extends zzij {
  private final String text;
  private final float score;
  private final int index;
  private final zzib source;
  private final zzof<zzjx> calls;

  zzht(String text, float score, int index, zzib source, zzof<zzjx> calls) {
    this.text = text;
    this.score = score;
    this.index = index;
    this.source = source;
    this.calls = calls;
  }

  @Override
  public String zza() {
    return text;
  }

  @Override
  public float zzb() {
    return score;
  }

  @Override
  public int zzc() {
    return index;
  }

  @Override
  public zzib zzd() {
    return source;
  }

  @Override
  public zzof<zzjx> zze() {
    return calls;
  }
}
