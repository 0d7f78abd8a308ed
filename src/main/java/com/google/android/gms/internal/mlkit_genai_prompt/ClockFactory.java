package com.google.android.gms.internal.mlkit_genai_prompt;

/** NanoClock under the name the client code uses. */
public interface ClockFactory extends NanoClock {}
