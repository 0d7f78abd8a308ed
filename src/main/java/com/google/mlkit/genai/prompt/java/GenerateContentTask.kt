/*
 * Asks the held model to generate content for one prompt inside a coroutine, passes the streaming
 * callback straight through, and completes the future-backed completer with the result or the
 * failure.
 */
package com.google.mlkit.genai.prompt.java

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.mlkit.genai.common.StreamingCallback

@Suppress("RestrictToKmpSourceSet")
internal class GenerateContentTask(
  private val completer: CallbackToFutureAdapter.Completer<Any?>,
  private val modelHolder: ModelHolder,
  private val prompt: String,
  private val callback: StreamingCallback,
) {
  suspend fun run() {
    try {
      val model = modelHolder.getModel()
      completer.set(model.generateContent(prompt, callback))
    } catch (e: Exception) {
      // Any Exception from fetching the model or from generation, including a coroutine
      // cancellation, fails the future instead of escaping run.
      completer.setException(e)
    }
  }
}
