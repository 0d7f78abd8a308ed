/*
 * Turns download callback events into DownloadStatus values on a producer channel. Completion also
 * closes the channel normally, and failure closes it with the error as its cause.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.mlkit.genai.common.DownloadCallback
import com.google.mlkit.genai.common.DownloadStatus
import com.google.mlkit.genai.common.GenAiException

import kotlinx.coroutines.channels.ProducerScope

class DownloadChannelCallback internal constructor(private val scope: ProducerScope<DownloadStatus>) :
  DownloadCallback {
  override fun onDownloadStarted(bytesToDownload: Long) {
    // trySend never suspends, and its result is ignored, so an event the channel cannot accept is
    // dropped silently.
    scope.trySend(DownloadStatus.DownloadStarted(bytesToDownload))
  }

  override fun onDownloadProgress(totalBytesDownloaded: Long) {
    scope.trySend(DownloadStatus.DownloadProgress(totalBytesDownloaded))
  }

  override fun onDownloadCompleted() {
    scope.trySend(DownloadStatus.DownloadCompleted)
    scope.close(null)
  }

  override fun onDownloadFailed(e: GenAiException) {
    scope.trySend(DownloadStatus.DownloadFailed(e))
    scope.close(e)
  }
}
