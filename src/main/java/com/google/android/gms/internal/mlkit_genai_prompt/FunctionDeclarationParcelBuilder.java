/*
 * Setters return the builder so calls chain; in FunctionDeclarationParcelBuilderImpl, setName
 * rejects null at once and build fails without a name.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** Builder of FunctionDeclarationParcel. */
public abstract class FunctionDeclarationParcelBuilder {
  public abstract FunctionDeclarationParcelBuilder setName(String name);

  public abstract FunctionDeclarationParcelBuilder setDescription(String description);

  public abstract FunctionDeclarationParcelBuilder setParameters(SchemaParcel parameters);

  public abstract FunctionDeclarationParcelBuilder setResponse(SchemaParcel response);

  public abstract FunctionDeclarationParcel build();
}
