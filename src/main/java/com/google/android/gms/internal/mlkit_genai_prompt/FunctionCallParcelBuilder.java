/*
 * Setters return the builder so calls chain; FunctionCallParcelBuilderImpl holds the state and
 * fails build when no name was set.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import android.os.Bundle;

/** Builder of FunctionCallParcel. */
public abstract class FunctionCallParcelBuilder {
  public abstract FunctionCallParcelBuilder setName(String name);

  public abstract FunctionCallParcelBuilder setArguments(Bundle arguments);

  public abstract FunctionCallParcelBuilder setId(String id);

  public abstract FunctionCallParcel build();
}
