/*
 * Transform step that stores a fetched LlmFeature in the client and passes the same feature on
 * unchanged.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class FeatureSetter implements ResultMapper {
  private final AbstractGenAiClient client;

  FeatureSetter(AbstractGenAiClient client) {
    this.client = client;
  }

  @Override
  public final Object apply(Object input) {
    return this.client.setFeature((LlmFeature) input);
  }
}
