/*
 * Declares the setters and build step for function responses; each setter returns the builder so
 * calls chain in one expression.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import java.util.Map;

/** Builder of LlmFunctionResponse. */
public abstract class LlmFunctionResponseBuilder {
  public abstract LlmFunctionResponseBuilder setName(String name);

  public abstract LlmFunctionResponseBuilder setId(String id);

  public abstract LlmFunctionResponseBuilder setResponse(Map response);

  public abstract LlmFunctionResponse build();
}
