package com.google.android.gms.internal.mlkit_genai_prompt

/**
 * Counts requests per session id, with caching.
 *
 * This class contains the count of requests per session id. Getting the session count does not
 * update the count - it does not increment the given session count! The only way to increment it
 * is to explicitly call `increment(sessionId)`.
 */
internal class SessionCounter(capacity: Int) {

  constructor() : this(1000)

  // Prevent the static cache from growing indefinitely. When making each request, check if a value
  // exists for a given sessionId. Since the returned int is incremented later for the request, the
  // count should start at 0. If there is no mapping found in the cache for a new sessionId, a new
  // entry is inserted in the cache with count 0. By ensuring a reasonable max capacity on the
  // cache, we can purge off items in a LRU manner.
  private val sessionCounts = SessionCounterCache(1000)

  /** Checks the session counter for the next sequence id for a given sessionId. */
  fun peekNext(sessionId: String): Int {
    // Reading creates an entry but never increments, so a new session id yields 1.
    return sessionCounts[sessionId].get() + 1
  }

  /** Increments internal counter for a given sessionId. */
  fun increment(sessionId: String): Int {
    // The first call for a new id returns 1, the same value peekNext gave beforehand.
    return sessionCounts[sessionId].incrementAndGet()
  }

  /**
   * Clears the corresponding session id, if it exists, for the given sessionId.
   *
   * Returns true if the session was removed, false otherwise.
   */
  fun endSession(sessionId: String): Boolean {
    // An unknown or already evicted id returns false.
    return sessionCounts.remove(sessionId) != null
  }
  companion object {
    @JvmField val factory = SessionCounterHolder()

    /**
     * Volatile so the unlocked read in getInstance sees a counter set on another thread.
     */
    @Volatile private var instance: SessionCounter? = null

    @JvmStatic fun getInstance(): SessionCounter? = instance

    @JvmStatic
    fun setInstance(sessionCounter: SessionCounter) {
      instance = sessionCounter
    }

  }
}
