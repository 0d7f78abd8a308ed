package app.web.stillrecalled.data

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream

/** On-device store: the user's watched items (with photo + latest alert) and the local
 * recall live hits — all persisted as files so they survive process death. */
class Store(context: Context) {
    data class Watched(val key: String, val listing: JSONObject, val addedAt: Long, val alert: JSONObject?) {
        val photo get() = File(listing.optString("photoFile"))
    }

    private val dir = context.filesDir
    private val prefs: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * Loaded once at construction from watch.json, then kept in step by writeWatch, so collectors
     * see every change without rereading the file.
     */
    private val _watch = MutableStateFlow(readWatch())
    val watch: StateFlow<List<Watched>> = _watch

    private val _live = MutableStateFlow(readLive())
    val live: StateFlow<JSONObject> = _live

    /**
     * Defaults to false until set, while cloudCheck defaults to true; apply() saves in the
     * background, and the getter reads the new value at once.
     */
    var owner: Boolean
        get() = prefs.getBoolean("owner", false)
        set(v) = prefs.edit().putBoolean("owner", v).apply()

    var cloudCheck: Boolean
        get() = prefs.getBoolean("cloud", true)
        set(v) = prefs.edit().putBoolean("cloud", v).apply()

    private fun readWatch(): List<Watched> = try {
        val arr = JSONArray(File(dir, "watch.json").readText())
        (0 until arr.length()).map { i ->
            val o = arr.getJSONObject(i)
            // A missing key, listing or addedAt throws here, and the catch then drops the whole
            // list, not just the bad entry.
            Watched(o.getString("key"), o.getJSONObject("listing"), o.getLong("addedAt"), o.optJSONObject("alert"))
        }
    } catch (e: Exception) {
        emptyList()
    }

    @Synchronized
    private fun writeWatch(list: List<Watched>) {
        val arr = JSONArray()
        list.forEach {
            // A missing alert is written as JSON null, which optJSONObject reads back as null.
            arr.put(JSONObject().put("key", it.key).put("listing", it.listing)
                .put("addedAt", it.addedAt).put("alert", it.alert ?: JSONObject.NULL))
        }
        File(dir, "watch.json").writeText(arr.toString())
        // Set only after the file write succeeds, so if the write throws, the flow keeps the old
        // list.
        _watch.value = list
    }

    fun isWatched(key: String) = _watch.value.any { it.key == key }

    fun addWatch(key: String, listing: JSONObject, photo: Bitmap?) {
        // Rebuilt from its text so the put calls never change the caller's object.
        val stored = JSONObject(listing.toString()).put("id", key)
        photo?.let {
            val f = File(dir, "watch-$key.jpg")
            FileOutputStream(f).use { out -> Net.scaled(it, 768)!!.compress(Bitmap.CompressFormat.JPEG, 85, out) }
            stored.put("photoFile", f.absolutePath)
        }
        // Re-adding a key drops the old entry and appends a new one at the end, with a fresh
        // addedAt and the alert cleared.
        writeWatch(_watch.value.filterNot { it.key == key } + Watched(key, stored, System.currentTimeMillis(), null))
    }

    fun removeWatch(key: String) {
        // Deletes the photo file before the entry is dropped, since the path is known only from
        // the listing.
        _watch.value.firstOrNull { it.key == key }?.photo?.delete()
        writeWatch(_watch.value.filterNot { it.key == key })
    }

    /**
     * An unknown key leaves the list as it is but still rewrites the file.
     */
    fun setAlert(key: String, alert: JSONObject) =
        writeWatch(_watch.value.map { if (it.key == key) it.copy(alert = alert) else it })

    /** Mark every watched item's alert as seen. */
    fun markAlertsSeen() = writeWatch(_watch.value.map { w ->
        if (w.alert != null) w.copy(alert = JSONObject(w.alert.toString()).put("seen", true)) else w
    })

    fun photoOf(w: Watched): Bitmap? =
        if (w.photo.exists()) BitmapFactory.decodeFile(w.photo.absolutePath) else null

    // ── local recall hits ──
    private fun readLive(): JSONObject = try {
        JSONObject(File(dir, "live.json").readText())
    } catch (e: Exception) {
        // The fallback has the same shape as a saved file, so liveCards works before anything is
        // stored.
        JSONObject().put("cards", JSONArray())
    }

    /** Prepends cards whose ids are not stored yet, keeping the stored ones after them. */
    @Synchronized
    @Throws(JSONException::class)
    fun addLive(cards: JSONArray, written: Int) {
        val cur = _live.value.optJSONArray("cards") ?: JSONArray()
        val ids = (0 until cur.length()).map { cur.getJSONObject(it).optString("id") }.toSet()
        val merged = JSONArray()
        // New cards go first, and only if their id is not stored; stored [a,b] plus incoming [b,c]
        // gives [c,a,b].
        for (i in 0 until cards.length()) if (cards.getJSONObject(i).optString("id") !in ids) merged.put(cards.getJSONObject(i))
        for (i in 0 until cur.length()) merged.put(cur.getJSONObject(i))
        // Each call replaces checkedAt and written, even when no card is new.
        val out = JSONObject().put("cards", merged).put("checkedAt", System.currentTimeMillis()).put("written", written)
        File(dir, "live.json").writeText(out.toString())
        _live.value = out
    }

    @Synchronized
    @Throws(JSONException::class)
    fun forgetLive() {
        File(dir, "live.json").delete()
        _live.value = JSONObject().put("cards", JSONArray())
    }

    fun liveCards(): JSONArray = _live.value.optJSONArray("cards") ?: JSONArray()
}
