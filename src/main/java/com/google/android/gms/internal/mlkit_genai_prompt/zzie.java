package com.google.android.gms.internal.mlkit_genai_prompt;

/** Message payload of kind 4. */
public final class zzie {}
