/*
 * A Runnable that cancels the wrapped coroutine Job whenever it runs.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import kotlinx.coroutines.Job

internal class JobCancelHandler(private val job: Job) : Runnable {
  override fun run() {
    job.cancel()
  }
}
