/*
 * Runs a download function against the channel callback. Any exception it throws becomes a
 * DownloadFailed event, and then the channel is closed with a GenAiException.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.mlkit.genai.common.DownloadCallback
import com.google.mlkit.genai.common.DownloadStatus
import com.google.mlkit.genai.common.GenAiException

import kotlinx.coroutines.channels.ProducerScope

internal class DownloadTaskCoroutine(
  private val function: suspend (DownloadCallback) -> Unit,
  private val callback: DownloadChannelCallback,
  private val scope: ProducerScope<DownloadStatus>,
) {
  internal suspend fun run() {
    try {
      // A normal return closes nothing here, so closing is left to the callback's completion or
      // failure events.
      function(callback)
    } catch (e: GenAiException) {
      // The original GenAiException is sent and used as the close cause unchanged.
      scope.trySend(DownloadStatus.DownloadFailed(e))
      scope.close(e)
    } catch (t: Throwable) {
      // Any other failure is wrapped so the channel always ends with a GenAiException.
      val e = GenAiException(t.message ?: "Unknown error", t, GenAiException.ErrorCode.UNKNOWN)
      scope.trySend(DownloadStatus.DownloadFailed(e))
      scope.close(e)
    }
  }
}
