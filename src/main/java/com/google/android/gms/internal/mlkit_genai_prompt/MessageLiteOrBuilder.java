package com.google.android.gms.internal.mlkit_genai_prompt;

/** Marker of proto messages and their builders. */
public interface MessageLiteOrBuilder {}
