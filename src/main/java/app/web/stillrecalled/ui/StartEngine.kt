package app.web.stillrecalled.ui

import android.app.Application

import app.web.stillrecalled.engine.Rules

// Builds the rules engine and loads the recent list; any failure becomes the engine status.
suspend fun startEngine(app: Application, model: AppModel) {
    try {
        Rules.start(app, model.store.liveCards())
        model.recent = Rules.arr("recentInfant", 6)
        // Set only after the engine starts and the first recent-list load both succeed.
        model.engine = "ready"
    } catch (e: Throwable) {
        // When the throwable has no message, its toString becomes the status.
        model.engine = e.message ?: e.toString()
    }
}
