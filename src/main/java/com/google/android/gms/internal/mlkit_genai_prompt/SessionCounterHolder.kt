/*
 * Lazily creates, then reuses, the shared SessionCounter stored in SessionCounter's companion.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

internal class SessionCounterHolder {
  fun getInstance(): SessionCounter {
    return SessionCounter.getInstance()
      ?: synchronized(this) {
        // Rechecks under the lock so concurrent callers don't each create a counter.
        SessionCounter.getInstance() ?: SessionCounter(1000).also {SessionCounter.setInstance(it) }
      }
  }

  /**
   * Returns the shared counter, not a new one.
   */
  fun create(): SessionCounter = getInstance()
}
