package app.web.stillrecalled.ui

import app.web.stillrecalled.appcheck.Bridge

import kotlinx.coroutines.flow.first

/**
 * Suspends until App Check reports ready.
 */
suspend fun awaitReady(): Boolean = Bridge.ready.first { it }
