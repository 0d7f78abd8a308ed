/*
 * Immutable holder of an AiCoreClientBase, a FeatureDownloadCallback and an AbstractFeature, with
 * equality based on their values. The getters return the constructor arguments unchanged. equals
 * and hashCode use the same three fields in the same order, so equal instances always hash alike.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

final class LlmServiceOptionsImpl extends LlmServiceOptions {
  private final AiCoreClientBase aiCoreClient;
  private final FeatureDownloadCallback downloadCallback;
  private final AbstractFeature feature;

  LlmServiceOptionsImpl(AiCoreClientBase aiCoreClient, FeatureDownloadCallback downloadCallback, AbstractFeature feature, byte[] unused) {
    this.aiCoreClient = aiCoreClient;
    this.downloadCallback = downloadCallback;
    this.feature = feature;
  }

  @Override
  public final AiCoreClientBase getAiCoreClient() {
    return aiCoreClient;
  }

  @Override
  public final FeatureDownloadCallback getDownloadCallback() {
    return downloadCallback;
  }

  @Override
  public final AbstractFeature getFeature() {
    return feature;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matching on the abstract type lets this equal any LlmServiceOptions whose three getters
    // return equal values, not just another LlmServiceOptionsImpl.
    if (o instanceof LlmServiceOptions) {
      LlmServiceOptions that = (LlmServiceOptions) o;
      return this.aiCoreClient.equals(that.getAiCoreClient())
          && this.downloadCallback.equals(that.getDownloadCallback())
          && this.feature.equals(that.getFeature());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Before each field's hash is XORed in, the running value is multiplied by 1000003, so field
    // order matters; starting from 1, the first step gives 1000003 ^ aiCoreClient.hashCode().
    int hash = 1;
    hash *= 1000003;
    hash ^= this.aiCoreClient.hashCode();
    hash *= 1000003;
    hash ^= this.downloadCallback.hashCode();
    hash *= 1000003;
    hash ^= this.feature.hashCode();
    return hash;
  }

  @Override
  public final String toString() {
    return "LlmServiceOptions{"
        + "aiCoreClient=" + this.aiCoreClient + ", "
        + "downloadCallback=" + this.downloadCallback + ", "
        + "feature=" + this.feature
        + "}";
  }
}
