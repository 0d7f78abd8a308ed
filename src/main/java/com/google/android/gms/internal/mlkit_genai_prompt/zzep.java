package com.google.android.gms.internal.mlkit_genai_prompt;

/** Safety level of a request; zza is the default. */
public final class zzep {
  public static final zzep zza = new zzep();
}
