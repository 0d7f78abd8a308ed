/*
 * Clears the owner's implicit caches and settles the future completer, with null on success or
 * with the caught exception on failure.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import androidx.concurrent.futures.CallbackToFutureAdapter

internal class ClearCachesCoroutine(
  private val owner: GenerativeModelImpl,
  private val completer: CallbackToFutureAdapter.Completer<Unit>,
) {
  suspend fun run() {
    try {
      owner.clearImplicitCaches()
      completer.set(null)
    } catch (e: Exception) {
      completer.setException(e)
    }
  }
}
