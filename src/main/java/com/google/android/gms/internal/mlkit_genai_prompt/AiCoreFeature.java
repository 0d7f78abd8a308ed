/*
 * Immutable description of one feature as the service returns it: id, name, version, variant and
 * base model name, set once in the constructor.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** A feature (model) as the AiCore service describes it. */
public final class AiCoreFeature {
  public final int id;
  public final String name;
  public final int version;
  public final int variant;
  public final String baseModelName;

  public AiCoreFeature(int id, String name, int version, int variant, String baseModelName) {
    this.id = id;
    this.name = name;
    this.version = version;
    this.variant = variant;
    this.baseModelName = baseModelName;
  }
}
