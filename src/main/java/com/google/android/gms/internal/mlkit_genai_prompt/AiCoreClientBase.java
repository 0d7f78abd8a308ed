package com.google.android.gms.internal.mlkit_genai_prompt;

/** AiCore client, the type LlmServiceOptionsImpl holds. */
public interface AiCoreClientBase {}
