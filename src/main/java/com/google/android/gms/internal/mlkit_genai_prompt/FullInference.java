package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Immutable after construction, though the config, parameters, options and function-calling
 * objects are shared with whoever supplied them.
 */
public final class FullInference {
  private final GenerationModeConfig config;
  private final ModelParameters parameters;
  private final GenerationOptions options;
  private final FunctionCallingResult functionCalling;

  FullInference(final FullInferenceBuilder builder) {
    this.config = builder.getConfig();
    this.parameters = builder.getParameters();
    this.options = builder.getOptions();
    this.functionCalling = builder.getFunctionCalling();
  }

  /** Gets the {@code config} field. */
  public final GenerationModeConfig getConfig() {
    return this.config;
  }

  /** Gets the {@code parameters} field. */
  public final ModelParameters getParameters() {
    return this.parameters;
  }

  /** Gets the {@code options} field. */
  public final GenerationOptions getOptions() {
    return this.options;
  }

  /** Gets the {@code function_calling} field. */
  public final FunctionCallingResult getFunctionCalling() {
    return this.functionCalling;
  }

  /** FullInferenceBuilder under the name the Kotlin logger uses. */
  public static final class Builder extends FullInferenceBuilder {}
}
