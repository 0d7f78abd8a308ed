package com.google.android.gms.internal.mlkit_genai_prompt;

/** Proto message named in zzkk's message info. */
public final class zzkg {}
