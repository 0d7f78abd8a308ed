/*
 * Completes a future from a suspending status check on the held model, passing it either the
 * returned status or the exception thrown.
 */
package com.google.mlkit.genai.prompt.java

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * CheckStatus coroutine implementation
 */
internal class CheckStatusCoroutine(
  private val completer: CallbackToFutureAdapter.Completer<Any>,
  private val client: ModelHolder,
) {

  suspend fun run() {
    try {
      val model = client.model()
      val response = model.checkStatus()
      completer.set(response)
    } catch (e: Exception) {
      // Any Exception, including a coroutine CancellationException, ends up here and fails the
      // future.
      completer.setException(e)
    }
  }
}
