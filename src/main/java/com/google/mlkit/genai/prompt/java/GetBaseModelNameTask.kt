/*
 * Fetches the held model inside a coroutine and completes the future-backed completer with its
 * base model name, or with whatever failed.
 */
package com.google.mlkit.genai.prompt.java

import androidx.concurrent.futures.CallbackToFutureAdapter

@Suppress("RestrictToKmpSourceSet")
internal class GetBaseModelNameTask(
  private val completer: CallbackToFutureAdapter.Completer<Any?>,
  private val modelHolder: ModelHolder,
) {
  suspend fun run() {
    try {
      val model = modelHolder.getModel()
      completer.set(model.getBaseModelName())
    } catch (e: Exception) {
      // A failure in either getModel or the name lookup fails the future rather than escaping run.
      completer.setException(e)
    }
  }
}
