package com.google.android.gms.internal.mlkit_genai_prompt;

/** Options of a logged generation, built by GenerationOptionsBuilder. */
public final class GenerationOptions {
  final GenerationOptionsBuilder values;

  GenerationOptions(GenerationOptionsBuilder builder) {
    this.values = builder;
  }

  /** GenerationOptionsBuilder under the name the Kotlin logger uses. */
  public static final class Builder extends GenerationOptionsBuilder {}
}
