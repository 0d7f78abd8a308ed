package com.google.android.gms.internal.mlkit_genai_prompt;

/** Builder of zzam. */
final class zzv extends zzal {}
