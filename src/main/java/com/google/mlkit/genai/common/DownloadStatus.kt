package com.google.mlkit.genai.common

/**
 * Sealed, so a when over these four states can be exhaustive; progress reports bytes so far,
 * comparable against bytesToDownload.
 */
sealed class DownloadStatus {
  /** Indicates the start of download and number of bytes needed to complete the download. */
  data class DownloadStarted(val bytesToDownload: Long) : DownloadStatus()

  /** Indicates successful download of model. */
  object DownloadCompleted : DownloadStatus()

  /**
   * Periodic update of the download progress with the number of bytes downloaded so far during
   * model download.
   */
  data class DownloadProgress(val totalBytesDownloaded: Long) : DownloadStatus()

  /** Represents failures while downloading models. */
  data class DownloadFailed(val e: GenAiException) : DownloadStatus()
}
