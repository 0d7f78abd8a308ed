package com.google.android.gms.internal.mlkit_genai_prompt;

/** Builder of FunctionResponseParcel. */
final class FunctionResponseParcelBuilderImpl extends FunctionResponseParcelBuilder {}
