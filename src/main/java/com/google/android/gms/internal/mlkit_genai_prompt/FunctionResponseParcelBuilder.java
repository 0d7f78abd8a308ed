package com.google.android.gms.internal.mlkit_genai_prompt;

/** Builder of FunctionResponseParcel. */
public abstract class FunctionResponseParcelBuilder {}
