package com.google.android.gms.internal.mlkit_genai_prompt;

/** Log event (encoded by zzamj). */
public final class zzaul {}
