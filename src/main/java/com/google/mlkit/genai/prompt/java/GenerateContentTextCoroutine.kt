/*
 * Completes a future with the model's response to a plain text prompt, or with any exception
 * thrown while getting the model or generating.
 */
package com.google.mlkit.genai.prompt.java

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * Generate content coroutine implementation for a text prompt.
 */
internal class GenerateContentTextCoroutine(
  private val completer: CallbackToFutureAdapter.Completer<Any>,
  private val client: ModelHolder,
  private val prompt: String,
) {

  suspend fun run() {
    try {
      val model = client.model()
      val response = model.generateContent(prompt)
      // Reached only when generateContent returns normally.
      completer.set(response)
    } catch (e: Exception) {
      completer.setException(e)
    }
  }
}
