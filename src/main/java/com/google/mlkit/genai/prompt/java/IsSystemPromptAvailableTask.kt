/*
 * Fetches the held model inside a coroutine and completes the future-backed completer with whether
 * it supports a system prompt, or with the failure.
 */
package com.google.mlkit.genai.prompt.java

import androidx.concurrent.futures.CallbackToFutureAdapter

@Suppress("RestrictToKmpSourceSet")
internal class IsSystemPromptAvailableTask(
  private val completer: CallbackToFutureAdapter.Completer<Any?>,
  private val modelHolder: ModelHolder,
) {
  suspend fun run() {
    try {
      val model = modelHolder.getModel()
      completer.set(model.isSystemPromptAvailable())
    } catch (e: Exception) {
      // A failure in either getModel or the availability check fails the future rather than
      // escaping run.
      completer.setException(e)
    }
  }
}
