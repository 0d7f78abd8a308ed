package com.google.mlkit.genai.prompt.java

import kotlinx.coroutines.Job

/** Cancels the given job when run. */
internal class CancelJobTask(private val job: Job) : Runnable {
    /**
     * Only requests cancellation; calling it again on the same job is harmless.
     */
    override fun run() {
        job.cancel()
    }
}
