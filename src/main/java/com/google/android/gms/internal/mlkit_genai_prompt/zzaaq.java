package com.google.android.gms.internal.mlkit_genai_prompt;

/** Shared utilities of the prompt client (GenerativeModelImpl.EmptyMessageBuilder). */
public final class zzaaq {}
