package com.google.mlkit.genai.prompt.java

import kotlinx.coroutines.Job

/** Cancels the given job when run. */
internal class CancelJobRunnable(private val job: Job) : Runnable {
    /**
     * Only requests cancellation; the job may still be finishing afterwards.
     */
    override fun run() {
        job.cancel()
    }
}
