package com.google.android.gms.internal.mlkit_genai_prompt;

/** A resolved feature, the type zzhe and zzia hold. */
public abstract class zzed {}
