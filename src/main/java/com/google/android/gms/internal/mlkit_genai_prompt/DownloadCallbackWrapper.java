/*
 * Adapts feature-level download events to the public DownloadCallback. Each of the four events
 * drops the feature argument and passes the rest through. A failure's FeatureDownloadException is
 * wrapped in a GenAiException that carries its error codes.
 */
package com.google.android.gms.internal.mlkit_genai_prompt;

import com.google.mlkit.genai.common.DownloadCallback;
import com.google.mlkit.genai.common.GenAiException;

/** Passes a feature's download progress to the public DownloadCallback. */
final class DownloadCallbackWrapper implements ClientDownloadCallback {
  private final DownloadCallback callback;

  DownloadCallbackWrapper(AbstractGenAiClient client, DownloadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onDownloadStarted(AbstractFeature feature, long bytesToDownload) {
    callback.onDownloadStarted(bytesToDownload);
  }

  @Override
  public void onDownloadFailed(AbstractFeature feature, int status, FeatureDownloadException e) {
    // The status argument is not forwarded; every code in the GenAiException comes from the
    // exception itself.
    callback.onDownloadFailed(
        new GenAiException(e, e.getErrorCode(), e.getAiCoreErrorCode(), e.getErrorCode(), e.getAiCoreErrorType()));
  }

  @Override
  public void onDownloadProgress(AbstractFeature feature, long bytesDownloaded) {
    callback.onDownloadProgress(bytesDownloaded);
  }

  @Override
  public void onDownloadCompleted(AbstractFeature feature) {
    callback.onDownloadCompleted();
  }
}
