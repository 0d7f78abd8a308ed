package com.google.android.gms.internal.mlkit_genai_prompt;

/** Stats log event (encoded by LogEventStatsEncoder). */
public final class LogEventStats {}
