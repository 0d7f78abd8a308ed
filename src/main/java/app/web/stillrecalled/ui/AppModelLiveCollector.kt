package app.web.stillrecalled.ui

import app.web.stillrecalled.engine.Rules

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONObject

// Pushes the live cards into the engine and refreshes the recent list once the engine is ready.
class AppModelLiveCollector(private val model: AppModel) : FlowCollector<JSONObject> {
    override suspend fun emit(value: JSONObject) {
        // Updates that arrive before the engine is ready are dropped, not queued; startEngine
        // loads the live cards itself.
        if (model.engine != "ready") return
        Rules.call("setLive", model.store.liveCards())
        model.recent = Rules.arr("recentInfant", 6)
    }
}
