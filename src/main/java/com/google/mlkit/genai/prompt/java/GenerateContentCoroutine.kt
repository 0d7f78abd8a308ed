/*
 * Completes a future with the model's response to a prepared GenerateContentRequest, or with the
 * exception thrown by either step.
 */
package com.google.mlkit.genai.prompt.java

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.google.mlkit.genai.prompt.GenerateContentRequest

/**
 * Generate content coroutine implementation.
 */
internal class GenerateContentCoroutine(
  private val completer: CallbackToFutureAdapter.Completer<Any>,
  private val client: ModelHolder,
  private val request: GenerateContentRequest,
) {

  suspend fun run() {
    try {
      // The model is fetched inside the try, so a failure to obtain it also fails the future.
      val model = client.model()
      val response = model.generateContent(request)
      completer.set(response)
    } catch (e: Exception) {
      completer.setException(e)
    }
  }
}
