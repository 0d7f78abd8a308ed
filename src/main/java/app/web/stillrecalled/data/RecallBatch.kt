package app.web.stillrecalled.data

import app.web.stillrecalled.ai.Ai
import app.web.stillrecalled.ai.LiveSettings
import app.web.stillrecalled.engine.Rules
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Reads every recall in [left] concurrently, as far as [gate] allows, and stores each answer's
 * JSON in [spots] under its recall number. A failure on one recall is dropped and ends only that one.
 */
internal suspend fun recallBatch(scope: CoroutineScope, left: List<JSONObject>, gate: Semaphore,
                                 settings: LiveSettings.Values, prompt: Ai.Prompt, models: List<String>,
                                 spots: JSONObject, written: Ref.IntRef) {
    // Each task catches its own failure, so awaitAll returns once every recall has run.
    left.map { r -> scope.async {
        gate.withPermit {
            runCatching {
                val notice = Rules.str("noticeText", r)
                // A template that throws falls back to the model call instead of ending this
                // recall.
                val template = if (settings.fieldGuideTemplate.isNotEmpty()) runCatching {
                    Ai.template(settings.fieldGuideTemplate, mapOf("notice" to notice))
                }.getOrNull() else null
                val answer = template ?: Ai.json(prompt, listOf(Ai.Text(notice)), Ai.Mode.CLOUD_ONLY, models)
                val num = r.optString("RecallNumber").trim()
                // JSONObject is not thread-safe and these tasks may run in parallel, so the put
                // and the count share one lock. A repeated recall number overwrites the earlier
                // answer but is counted again.
                synchronized(spots) { spots.put(num, answer.json); written.element++ }
                // Shared to the field guide only when the rules name an entry and fitsNotice returns nothing.
                val entryId = Rules.str("entryId", num)
                if (entryId.isNotEmpty() && Rules.str("fitsNotice", answer.json, r).isEmpty()) {
                    FieldGuide.share(entryId, answer.json, answer.model)
                }
            }
        }
    } }.awaitAll()
}
