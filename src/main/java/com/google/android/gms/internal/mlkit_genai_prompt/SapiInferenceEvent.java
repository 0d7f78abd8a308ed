package com.google.android.gms.internal.mlkit_genai_prompt;

/** Log event (encoded by SapiInferenceEventEncoder). */
public final class SapiInferenceEvent {}
