package com.google.android.gms.internal.mlkit_genai_prompt;

/** Type of LlmRequest.LlmMessageParcelBuilderImpl(). */
public final class zzjb {}
