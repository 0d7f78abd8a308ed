/*
 * Abstract declaration whose shown producer is Builder.build, which returns an
 * LlmFunctionDeclarationImpl. Every setter is optional and returns the builder, and a later call
 * to the same setter replaces the earlier value.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** A function declaration: name, description, parameter and response schemas. */
public abstract class LlmFunctionDeclaration {
  public abstract String getName();

  public abstract String getDescription();

  public abstract LlmFunctionSchema getParameters();

  public abstract LlmFunctionSchema getResponseSchema();

  public static Builder builder() {
    return new Builder();
  }

  /** Builder of LlmFunctionDeclaration. */
  public static final class Builder {
    private String name;
    private String description;
    private LlmFunctionSchema parameters;
    private LlmFunctionSchema response;

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    public Builder setParameters(LlmFunctionSchema parameters) {
      this.parameters = parameters;
      return this;
    }

    public Builder setResponseSchema(LlmFunctionSchema response) {
      this.response = response;
      return this;
    }

    public LlmFunctionDeclaration build() {
      // Nothing is validated here, but the name must be set before the result is compared or
      // hashed, because the implementation calls methods on it. The trailing null fills a
      // parameter that is never read.
      return new LlmFunctionDeclarationImpl(name, description, parameters, response, null);
    }
  }
}
