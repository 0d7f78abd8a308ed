package com.google.android.gms.internal.mlkit_genai_prompt;

/** Stats log event (encoded by zzaeo). */
public final class zzacx {}
