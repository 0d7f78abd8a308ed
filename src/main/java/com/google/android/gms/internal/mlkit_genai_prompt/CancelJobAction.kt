/*
 * Wraps a coroutine Job as a no-argument function that cancels the job when invoked.
 */
package com.google.android.gms.internal.mlkit_genai_prompt

import kotlinx.coroutines.Job

internal class CancelJobAction(private val job: Job) : () -> Unit {
  override fun invoke() {
    job.cancel()
  }
}
