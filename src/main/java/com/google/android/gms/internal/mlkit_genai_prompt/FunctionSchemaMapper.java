/*
 * Converts a public FunctionSchema into the internal LlmFunctionSchema through
 * FunctionSchemaConverterKt, casting the converter's result to that type.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.genai.schema.tools.FunctionSchema;

/** FunctionSchema to LlmFunctionSchema. */
public final class FunctionSchemaMapper {
  public static LlmFunctionSchema toSchema(FunctionSchema schema) {
    return (LlmFunctionSchema) FunctionSchemaConverterKt.toSchema(schema);
  }
}
