package app.web.stillrecalled.data

import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.firestore
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject

/**
 * The shared field guide: one Firestore doc per entry id holding its field-guide entry.
 * Anonymous sign-in backs reads and writes, and any call returns empty/false when it fails.
 */
object FieldGuide {
    private const val COLLECTION = "fieldGuide"

    /** Anonymous sign-in if needed; null when sign-in fails. */
    private suspend fun signedIn(): String? = try {
        (Firebase.auth.currentUser ?: Firebase.auth.signInAnonymously().await().user)?.uid
    } catch (t: Throwable) {
        Log.w(TAG, "field guide: no sign-in (${t.javaClass.simpleName})")
        null
    }

    /** Guides stored for these entry ids, keyed by id. */
    suspend fun read(ids: List<String>): Map<String, JSONObject> {
        if (ids.isEmpty()) return emptyMap()
        // Failed sign-in looks the same as no stored guides.
        if (signedIn() == null) return emptyMap()
        val db = Firebase.firestore
        return coroutineScope {
            // Each entry is fetched in parallel, and one that fails or times out only drops that
            // entry.
            ids.map { id ->
                async {
                    try {
                        val doc = withTimeoutOrNull(15_000) { db.collection(COLLECTION).document(id).get().await() }
                        val spot = doc?.get("spot") as? Map<*, *>
                        // Docs that are missing, not at version 1, or lacking a spot map are left
                        // out, so callers see only readable guides.
                        if (doc == null || doc.getLong("v") != 1L || spot == null) null else id to spot.toJson()
                    } catch (t: Throwable) {
                        null
                    }
                }
            }.awaitAll().filterNotNull().toMap()
        }
    }

    /** Share one guide under its entry id. */
    suspend fun share(id: String, spot: JSONObject, model: String): Boolean {
        val uid = signedIn() ?: return false
        return try {
            // The set replaces any earlier guide for this entry, so the last share wins.
            val data = mapOf(
                "v" to 1L,
                "spot" to spot.toMap(),
                "model" to model.take(60),
                "by" to uid,
                "at" to FieldValue.serverTimestamp(),
            )
            // Set on the entry id: one doc per entry.
            withTimeoutOrNull(15_000) {
                Firebase.firestore.collection(COLLECTION).document(id).set(data).await()
                // Returning Unit makes the block non-null once the write completes, so a timeout
                // is the only way this yields null and reports false.
                Unit
            } != null
        } catch (t: Throwable) {
            false
        }
    }

    /**
     * JSONObject.put drops a key whose value is null, so null fields vanish on the way back.
     */
    private fun Map<*, *>.toJson(): JSONObject = JSONObject().also { o ->
        forEach { (k, v) ->
            o.put(k.toString(), when (v) {
                is Map<*, *> -> v.toJson()
                is List<*> -> JSONArray(v)
                else -> v
            })
        }
    }

    private fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { k ->
        when (val v = get(k)) {
            is JSONObject -> v.toMap()
            // Each element is converted as a field's value is.
            is JSONArray -> (0 until v.length()).map { JSONObject().put("e", v.get(it)).toMap()["e"] }
            JSONObject.NULL -> null
            // Integers are stored as longs.
            is Int -> v.toLong()
            else -> v
        }
    }

    private const val TAG = "StillRecalled"
}
