package com.google.mlkit.genai.prompt.java

import kotlinx.coroutines.Job

/**
 * Helper class to cancel a coroutine job from outside.
 */
internal class JobCancelTask(private val job: Job) : Runnable {
  /**
   * Cancels the coroutine job.
   */
  override fun run() {
    // Cancelling a job that is already finished or cancelled has no effect.
    job.cancel()
  }
}
