/*
 * Adapts a coroutine Job to Runnable, cancelling the Job when run.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import kotlinx.coroutines.Job

internal class JobCancelAction(private val job: Job) : Runnable {
  override fun run() {
    job.cancel()
  }
}
