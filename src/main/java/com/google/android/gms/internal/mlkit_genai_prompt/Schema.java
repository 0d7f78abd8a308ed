package com.google.android.gms.internal.mlkit_genai_prompt;

/** A function schema as FunctionSchemaConverter builds it; zzkd is the implementation. */
public abstract class Schema {
  public static zzkc builder() {
    return new zzjr();
  }
}
