package app.web.stillrecalled.engine

import app.web.stillrecalled.data.Net
import org.json.JSONArray
import org.json.JSONObject

/**
 * Runs the "lookup" rule for one input object, fetches a notice per returned id,
 * and builds the "lookupResponse" result.
 *
 * Results are also staged in [lookedUp], [lookups] and [remedies] for the caller.
 */
internal class LookupTool(
    private val seen: JSONObject?,
    private val candidateId: String,
    private val lookedUp: JSONArray,
    private val lookups: JSONArray,
    private val remedies: JSONObject,
) {
    /** Batch lookup, remedy notices, and card staging. */
    suspend operator fun invoke(args: JSONObject): JSONObject {
        // The candidate id is passed only when seen is null; otherwise an empty string takes its place.
        val lookup = Rules.obj(
            "lookup",
            args,
            if (seen != null) "" else candidateId,
        )
        val ids = lookup.getJSONArray("ids")
        val cards = lookup.getJSONArray("cards")

        // A failed or missing notice is stored as JSONObject.NULL.
        val notices = JSONArray()
        for (i in 0 until ids.length()) {
            // Every id gets exactly one slot, even when the fetch fails, so notices[i] always
            // belongs to ids[i]. Later steps rely on that.
            try {
                notices.put(Net.notice(ids.getString(i)) ?: JSONObject.NULL)
            } catch (e: Throwable) {
                notices.put(JSONObject.NULL)
            }
        }

        // Stage remedies (positional alignment with ids[]).
        for (i in 0 until ids.length()) {
            // Ids whose notice failed get no remedy key. A repeated id keeps the remedy from its
            // last notice.
            val notice = notices.opt(i)
            if (notice is JSONObject) remedies.put(
                ids.getString(i),
                Rules.str("remedy", notice),
            )
        }

        // Stage the returned cards.
        for (i in 0 until cards.length()) {
            lookedUp.put(cards.getJSONObject(i))
        }
        // One lookups entry is appended per call, even when no ids come back.
        lookups.put(
            JSONObject()
                .put("asked", lookup.getJSONObject("asked"))
                .put("found", ids),
        )

        return Rules.obj("lookupResponse", lookup, notices)
    }
}
