package com.google.android.gms.internal.mlkit_genai_prompt;

/** LlmServiceOptions: client, download callback and feature. */
abstract class LlmServiceOptions {
  abstract AiCoreClientBase getAiCoreClient();

  abstract FeatureDownloadCallback getDownloadCallback();

  abstract AbstractFeature getFeature();
}
