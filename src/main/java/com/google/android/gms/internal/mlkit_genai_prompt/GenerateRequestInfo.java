package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.genai.prompt.GenerateContentRequest;
import kotlin.reflect.KClass;

/** A generate request with its output class and whether the schema goes into the prompt. */
public interface GenerateRequestInfo {
  GenerateContentRequest contentRequest();

  KClass<?> outputClass();

  boolean includeSchemaInPrompt();
}
