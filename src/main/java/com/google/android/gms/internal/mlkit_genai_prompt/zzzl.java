package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.genai.schema.tools.FunctionSchema;

/** FunctionSchema to zzkd. */
public final class zzzl {
  public static zzkd zza(FunctionSchema schema) {
    return (zzkd) FunctionSchemaConverterKt.toSchema(schema);
  }
}
