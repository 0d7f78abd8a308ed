package app.web.stillrecalled.ui

import kotlinx.coroutines.Job

/** Suspends until the session reader job has finished. */
internal suspend fun awaitReaderJob(reader: Job) = reader.join()
