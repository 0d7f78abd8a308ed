package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;
import java.util.List;

/** The function declarations offered to the model. */
public abstract class LlmFunctionTools {
  public static final LlmFunctionTools EMPTY = new LlmFunctionToolsImpl(BaseImmutableList.of());

  public abstract BaseImmutableList getFunctionDeclarations();

  public static LlmFunctionTools of(List<LlmFunctionDeclaration> declarations) {
    return new LlmFunctionToolsImpl(BaseImmutableList.copyOf(declarations));
  }

  /** As sent to AiCore: by function name, its description and its parameters' JSON Schema. */
  public final ToolsParcel toParcel() {
    Bundle bundle = new Bundle();
    for (Object o : getFunctionDeclarations()) {
      LlmFunctionDeclaration f = (LlmFunctionDeclaration) o;
      Bundle function = new Bundle();
      function.putString("description", f.getDescription());
      function.putString("parameters", f.getParameters() == null ? null : PromptTwinsKt.json(f.getParameters()).toString());
      bundle.putBundle(f.getName(), function);
    }
    return new ToolsParcel(bundle);
  }
}
