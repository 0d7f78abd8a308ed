/*
 * Bridges a callback-based download function into a producer channel. It launches the work in a
 * separate scope and keeps the producer alive until the channel closes.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import com.google.mlkit.genai.common.DownloadCallback
import com.google.mlkit.genai.common.DownloadStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class DownloadChannelProducer(
  private val scope: CoroutineScope,
  private val function: suspend (DownloadCallback) -> Unit,
) {
  internal suspend fun produce(producerScope: ProducerScope<DownloadStatus>) {
    val callback = DownloadChannelCallback(producerScope)
    val job = scope.launch { DownloadTaskCoroutine(function, callback, producerScope).run() }

    // If the channel closes early, for example when the collector cancels, the running download
    // job is cancelled.
    producerScope.awaitClose { job.cancel() }
  }
}
