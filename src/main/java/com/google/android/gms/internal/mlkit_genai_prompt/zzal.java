package com.google.android.gms.internal.mlkit_genai_prompt;

/** Builder of zzam. */
public abstract class zzal {}
