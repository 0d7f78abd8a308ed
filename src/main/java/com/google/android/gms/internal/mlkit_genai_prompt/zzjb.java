package com.google.android.gms.internal.mlkit_genai_prompt;

/** Type of zzim.zzw(). */
public final class zzjb {}
