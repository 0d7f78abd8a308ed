package app.web.stillrecalled.data

import android.content.Context
import android.util.Log
import app.web.stillrecalled.ai.Ai
import app.web.stillrecalled.ai.LiveSettings
import app.web.stillrecalled.engine.Checker
import app.web.stillrecalled.engine.Rules
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import org.json.JSONArray
import org.json.JSONObject

/** Live recalls: pull new notices, publish them, write guidance for the
 *  unknown ones, and check watched items against them. */
object LiveRecalls {

    /** At most this many unknown notices are handled in one refresh. */
    private const val MAX_WRITTEN = 60

    /**
     * The whole refresh runs under this mutex, so overlapping calls run one after another rather
     * than pulling and publishing the same notices at once.
     */
    private val lock = Mutex()

    data class Outcome(val added: Int, val written: Int, val hits: List<Pair<Store.Watched, JSONObject>>)

    /** Pull new recalls, publish live cards, and — when cloud checks and live
     *  recalls are on — write guidance for any recall the shared field guide
     *  doesn't already cover. Returns what it added plus any watched items that
     *  now match a recall; those hits are also saved to the store. */
    suspend fun refresh(context: Context, store: Store): Outcome = lock.withLock {
        Rules.start(context, store.liveCards())
        val live = LiveSettings.get()
        val since = Rules.str("newest")
        val recalls = Net.recallsSince(since)
        val unknowns = Rules.arr("unknown", recalls)

        // Write guidance only when cloud checks and live recalls are on.
        val aiEntries = JSONObject()
        var written = 0
        var fromShared = 0
        // Both the stored cloud-check setting and the live one must be on.
        if (store.cloudCheck && live.cloudCheck && live.liveRecalls && unknowns.length() > 0) {
            val prompt = Rules.obj("prompts").getJSONObject("spotter").let {
                Ai.Prompt(it.getString("system"), it.getJSONObject("schema"))
            }
            // The fixed model stays first; distinct drops a repeat of it in live.models.
            val cloudOnly = (listOf(LiveSettings.FIELD_GUIDE_MODEL) + live.models).distinct()

            // Reuse guidance the community has already written for these
            // notices, and note which ones still need a card written here.
            val unwritten = mutableListOf<JSONObject>()
            // With 75 unknown notices, only the first 60 get guidance this refresh.
            val n = minOf(unknowns.length(), MAX_WRITTEN)
            val items = (0 until n).map { unknowns.getJSONObject(it) }
            val ids = items.map { Rules.str("entryId", it.optString("RecallNumber")) }
            val shared = FieldGuide.read(ids.filter { it.isNotEmpty() })
            for ((index, item) in items.withIndex()) {
                val remote = shared[ids[index]]
                // A shared entry is reused only when fitsNotice returns an empty string for this
                // notice.
                if (remote != null && Rules.str("fitsNotice", remote, item).isEmpty()) {
                    // The trimmed RecallNumber is the key in both branches, so a written card and
                    // a shared one use the same key.
                    aiEntries.put(item.optString("RecallNumber").trim(), Rules.obj("cautiousEntry", remote, item))
                    fromShared++
                } else {
                    unwritten.add(item)
                }
            }

            // Write the rest, several at a time.
            val gate = Semaphore(4)
            coroutineScope {
                unwritten.map { item ->
                    async {
                        gate.withPermit {
                            Ai.unknownCard(item, prompt, cloudOnly, { false })?.let { card ->
                                written++
                                synchronized(aiEntries) { aiEntries.put(item.optString("RecallNumber").trim(), card) }
                            }
                        }
                    }
                }.awaitAll()
            }
            Log.i("StillRecalled", "field guide: ${items.size} new notices, $fromShared from the shared guide, $written written here")
        }

        val cards = Rules.arr("liveCards", unknowns, aiEntries)
        // When nothing new landed, the store and watched items are left untouched.
        if (cards.length() == 0) return Outcome(0, 0, emptyList())
        store.addLive(cards, aiEntries.length())
        Rules.call("setLive", store.liveCards())

        // Check watched items that haven't alerted yet against what just landed.
        val idsArr = JSONArray((0 until cards.length()).map { cards.getJSONObject(it).getString("id") })
        val hits = mutableListOf<Pair<Store.Watched, JSONObject>>()
        // Items that already have an alert are never checked again.
        val pending = store.watch.value.filter { it.alert == null }
        if (pending.isNotEmpty()) {
            val listings = JSONArray(pending.map { it.listing })
            val matched = Rules.obj("watchHits", listings, idsArr)
            val checker = Checker { store.cloudCheck }
            pending.filter { matched.has(it.key) }.forEach { w ->
                // A failed check falls back to the words alone, on this phone, so the match is still judged.
                val outcome = runCatching { checker.check(store.photoOf(w), w.listing.optString("title")) {} }
                    .getOrElse { Checker { false }.check(null, w.listing.optString("title")) {} } ?: return@forEach
                val result = outcome.result
                val recall = result.optJSONObject("recall") ?: return@forEach
                // Only likely and possible levels raise an alert.
                if (result.optString("level") !in setOf("likely", "possible")) return@forEach
                val rid = recall.optString("id")
                // A match alerts only if the checker's recall is one of the cards added in this
                // refresh; matches against older recalls are skipped.
                if ((0 until idsArr.length()).none { idsArr.getString(it) == rid }) return@forEach
                val alert = JSONObject()
                    .put("at", System.currentTimeMillis())
                    .put("level", result.optString("level"))
                    .put("badge", result.optString("badge"))
                    .put("verdict", result.optString("verdict"))
                    .put("confirmed", result.optBoolean("confirmed"))
                    .put("recall", recall)
                    .put("seen", false)
                store.setAlert(w.key, alert)
                hits.add(w to alert)
            }
        }
        // The written count is aiEntries.length(), so entries reused from the shared guide are
        // counted along with those written here.
        Outcome(cards.length(), aiEntries.length(), hits)
    }
}
