package com.google.android.gms.internal.mlkit_genai_prompt

import android.util.LruCache
import java.util.concurrent.atomic.AtomicInteger

// The requested size is ignored; the cache always holds up to 1000 entries.
internal class SessionCounterCache(maxSize: Int) : LruCache<String, AtomicInteger>(1000) {
  /**
   * A missing session id gets a fresh zero counter, so lookups here never return null.
   */
  public override fun create(sessionId: String): AtomicInteger {
    return AtomicInteger(0)
  }
}
