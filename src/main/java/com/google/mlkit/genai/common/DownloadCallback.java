/*
 * Receives download events: total bytes to fetch, running totals, completion or a GenAiException.
 */
package com.google.mlkit.genai.common;

/** Progress of a model download. */
public interface DownloadCallback {
  void onDownloadStarted(long bytesToDownload);

  void onDownloadProgress(long totalBytesDownloaded);

  void onDownloadCompleted();

  void onDownloadFailed(GenAiException e);
}
