package com.google.android.gms.internal.mlkit_genai_prompt;

/**
 * Builder for {@link FullInference} objects.
 */
public class FullInferenceBuilder {
  /**
   * All four parts are optional. Build never rejects a missing one and leaves that getter null.
   */
  private GenerationModeConfig config;
  private ModelParameters parameters;
  private GenerationOptions options;
  private FunctionCallingResult functionCalling;

  public FullInferenceBuilder() {}

  /** Sets the {@code config} field. */
  public final FullInferenceBuilder setConfig(final GenerationModeConfig config) {
    this.config = config;
    return this;
  }

  /** Sets the {@code parameters} field. */
  public final FullInferenceBuilder setParameters(final ModelParameters parameters) {
    this.parameters = parameters;
    return this;
  }

  /** Sets the {@code options} field. */
  public final FullInferenceBuilder setOptions(final GenerationOptions options) {
    this.options = options;
    return this;
  }

  /** Sets the {@code function_calling} field. */
  public final FullInferenceBuilder setFunctionCalling(final FunctionCallingResult functionCalling) {
    // Stores the built result by reference, so its nested values are shared.
    this.functionCalling = functionCalling;
    return this;
  }

  /** Builds a new {@link FullInference} instance. */
  public final FullInference build() {
    // Snapshot of the current references. Reusing the builder after build does not alter earlier
    // results.
    return new FullInference(this);
  }

  final GenerationModeConfig getConfig() {
    return this.config;
  }

  final ModelParameters getParameters() {
    return this.parameters;
  }

  final GenerationOptions getOptions() {
    return this.options;
  }

  final FunctionCallingResult getFunctionCalling() {
    return this.functionCalling;
  }
}
