package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import java.util.Map;

/** A function response: name, id and response values. */
public abstract class LlmFunctionResponse {
  public abstract String getName();

  public abstract String getId();

  public abstract ImmutableMap getResponse();

  public static LlmFunctionResponseBuilder builder() {
    return new LlmFunctionResponseBuilderImpl();
  }

  /** As sent to AiCore: the values as strings. */
  public final FunctionResponseParcel toParcel() {
    Bundle bundle = new Bundle();
    for (Object o : getResponse().entrySet()) {
      Map.Entry e = (Map.Entry) o;
      bundle.putString(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
    }
    return new FunctionResponseParcel(getId(), getName(), bundle);
  }
}
