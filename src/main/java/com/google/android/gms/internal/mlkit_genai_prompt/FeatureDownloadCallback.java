/*
 * Each of the four download events names the feature it concerns, so a single listener can follow
 * several features.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

/** Download progress of a feature. */
public interface FeatureDownloadCallback {
  void onDownloadStarted(AbstractFeature feature, long bytesToDownload);

  void onDownloadFailed(AbstractFeature feature, int status, FeatureDownloadException error);

  void onDownloadProgress(AbstractFeature feature, long bytesDownloaded);

  void onDownloadCompleted(AbstractFeature feature);
}
