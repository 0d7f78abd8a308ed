/*
 * Runs request-based generation on the held model, hands the StreamingCallback through to it, and
 * then completes the future with the returned response or with any thrown exception.
 */
package com.google.mlkit.genai.prompt.java

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.google.mlkit.genai.common.StreamingCallback
import com.google.mlkit.genai.prompt.GenerateContentRequest

/**
 * Streaming generate content coroutine implementation.
 */
internal class StreamingGenerateContentCoroutine(
  private val completer: CallbackToFutureAdapter.Completer<Any>,
  private val client: ModelHolder,
  private val request: GenerateContentRequest,
  private val callback: StreamingCallback,
) {

  suspend fun run() {
    try {
      val model = client.model()
      val response = model.generateContent(request, callback)
      // The future is set once, only after generateContent returns, not once per callback
      // invocation.
      completer.set(response)
    } catch (e: Exception) {
      completer.setException(e)
    }
  }
}
