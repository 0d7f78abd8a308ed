package com.google.android.gms.internal.mlkit_genai_prompt;

import kotlin.reflect.KClass;

/** Output schema of a generable class: guided output has no schema source in this client. */
public final class GenerableSchemas {
  public static LlmResponseSchemaBuilder schemaBuilderFor(KClass<?> type) {
    throw new IllegalArgumentException("No output schema is known for " + type);
  }
}
