/*
 * Lets Runnable-based callers cancel the wrapped coroutine Job on run.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import kotlinx.coroutines.Job

internal class JobCancelTask(private val job: Job) : Runnable {
  override fun run() {
    job.cancel()
  }
}
