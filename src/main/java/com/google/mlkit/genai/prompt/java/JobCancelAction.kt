package com.google.mlkit.genai.prompt.java

import kotlinx.coroutines.Job

/**
 * Job cancel task implementation
 */
internal class JobCancelAction(private val job: Job) : Runnable {
  /**
   * Cancel Job
   */
  override fun run() {
    // Cancelling a job that is already finished or cancelled has no effect.
    job.cancel()
  }
}
