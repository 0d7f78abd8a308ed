package com.google.android.gms.internal.mlkit_genai_prompt;

/** Options of a log event. */
public final class LogOptions {}
