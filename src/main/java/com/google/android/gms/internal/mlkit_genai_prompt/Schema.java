package com.google.android.gms.internal.mlkit_genai_prompt;

/** A function schema as FunctionSchemaConverter builds it; LlmFunctionSchema is the implementation. */
public abstract class Schema {
  public static LlmFunctionSchemaBuilder builder() {
    return new LlmFunctionSchemaBuilderImpl();
  }
}
