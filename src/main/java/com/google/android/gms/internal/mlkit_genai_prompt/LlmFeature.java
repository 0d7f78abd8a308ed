/*
 * Thin wrapper created through fromFeature; each getter reads one field of the wrapped
 * AiCoreFeature on every call, so a null feature fails only when a getter runs.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** A feature of the AiCore service, as the client keeps it. */
public final class LlmFeature extends AbstractFeature {
  private final AiCoreFeature feature;

  private LlmFeature(AiCoreFeature feature) {
    this.feature = feature;
  }

  static LlmFeature fromFeature(AiCoreFeature feature) {
    return new LlmFeature(feature);
  }

  public int getFeatureId() {
    return feature.id;
  }

  public String getName() {
    return feature.name;
  }

  /**
   * Returns the same id as getFeatureId.
   */
  public int getMetricsId() {
    return feature.id;
  }

  public int getVersion() {
    return feature.version;
  }

  public int getVariant() {
    return feature.variant;
  }

  public String getBaseModelName() {
    return feature.baseModelName;
  }
}
