package app.web.stillrecalled.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Suspends until the session reader job has finished. */
internal suspend fun awaitReaderJob(reader: Job) = reader.join()

/** The test session's bounded wait for its reader: [awaitReaderJob] as a withTimeoutOrNull block. */
internal class YardSaleTestWait(private val reader: Job) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = awaitReaderJob(reader)
}
