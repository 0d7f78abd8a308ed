package com.google.android.gms.internal.mlkit_genai_prompt;

/** Error parcel of zzhg. */
public final class zzr {}
