package app.web.stillrecalled.data

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** Fetches recall data directly from the public CPSC API. Bounded with timeouts so a hung
 *  network fails fast, then falls back to the recall mirror. Warning notices come from a
 *  bundled asset. */
object Net {
    @Volatile var assets: AssetManager? = null
    private var warnings: JSONObject? = null
    /** The system property stillrecalled.cpsc (a CPSC stand-in's base URL) replaces the hosts below. */
    private val base get() = System.getProperty("stillrecalled.cpsc")
    private val CPSC_API get() = base?.let { "$it/RestWebServices/Recall" } ?: "https://www.saferproducts.gov/RestWebServices/Recall"

    /** Recall mirror, the fallback for when the CPSC API is down. Two paths to the same file,
     *  tried in order, so one failing front never ends the lookup. */
    private val MIRROR_URLS get() = listOf(
        "https://cdn.jsdelivr.net/gh/example-dev/still-recalled@recall-mirror/recalls.json",
        "https://raw.githubusercontent.com/example-dev/still-recalled/recall-mirror/recalls.json",
    ).map { u -> base?.let { it + URL(u).path } ?: u }

    /** Generic HTTP GET w/ bounded timeouts. Any failure throws so callers can fall back. */
    private suspend fun get(url: String, timeoutMs: Int = 30000): ByteArray = withContext(Dispatchers.IO) {
        val c = URL(url).openConnection() as HttpURLConnection
        // The connect timeout is fixed at 15 s. Only the read timeout varies per call.
        c.connectTimeout = 15000; c.readTimeout = timeoutMs; c.instanceFollowRedirects = true
        c.setRequestProperty("Accept", "application/json, image/*")
        c.setRequestProperty("User-Agent", "StillRecalled-Android")
        c.useCaches = false
        try {
            val code = c.responseCode
            if (code !in 200..299) throw IllegalStateException("HTTP $code from ${URL(url).host}")
            c.inputStream.use { it.readBytes() }
        } finally { c.disconnect() }
    }

    private suspend fun warning(id: String): JSONObject? = withContext(Dispatchers.IO) {
        // Loaded once from the asset. If assets is still null, nothing is cached and the next call
        // tries again.
        if (warnings == null) warnings = assets?.open("warnings.json")?.use { JSONObject(String(it.readBytes())) }
        warnings?.optJSONObject(id)
    }

    suspend fun notice(id: String): JSONObject? {
        // Ids starting with "W" are answered from the bundled asset and never reach the network.
        if (id.startsWith("W")) return warning(id)
        val arr = try {
            JSONArray(String(get("$CPSC_API?format=json&RecallNumber=$id")))
        } catch (e: Exception) {
            // API failed: search the whole mirror instead, reporting the API error if that fails too.
            try { mirror("1973-01-01") } catch (e2: Exception) { throw e }
        }
        var found: JSONObject? = null
        for (i in 0 until arr.length()) {
            // The first matching entry wins. The result is null when no entry matches.
            if (arr.getJSONObject(i).optString("RecallNumber") == id) { found = arr.getJSONObject(i); break }
        }
        return found
    }

    /** CPSC recalls starting around `since` (ISO date). Date-bounded and cache-busted. Throws the
     *  API error if both the API and the mirror fail. */
    suspend fun recallsSince(since: String): JSONArray {
        // When the recall API fails we read the recall mirror instead.
        // Widen the range (7 days back, 2 days ahead) so a recall near the edge is never lost
        // to a timezone/date shift.
        val start = LocalDate.parse(since).minusDays(7)
        val end = LocalDate.now().plusDays(2)
        return try {
            // The timestamp parameter makes every URL unique, so no cache can serve an older
            // result.
            val url = "$CPSC_API?format=json&RecallDateStart=$start&RecallDateEnd=$end&_=${System.currentTimeMillis()}"
            JSONArray(String(get(url)))
        } catch (e: Exception) {
            Log.w("StillRecalled", "recall API: ${e.message?.take(120)}; reading the recall mirror")
            try { mirror(start.toString()) } catch (e2: Exception) { throw e }
        }
    }

    /** Recalls from the mirror, as a CPSC-shaped array, filtered to those with a recall number
     *  dated on/after `from`. Throws only if every mirror URL fails; cancellation is passed on. */
    private suspend fun mirror(from: String): JSONArray {
        var last: Exception? = null
        for (murl in MIRROR_URLS) try {
            val arr = JSONArray(String(get(murl)))
            val out = JSONArray()
            for (i in 0 until arr.length()) {
                val o = arr.optJSONObject(i) ?: continue
                if (o.optString("RecallNumber").isEmpty()) continue
                // Compares the first ten characters as text, which orders ISO dates correctly:
                // "2024-03-05T00:00:00" becomes "2024-03-05", which is kept when from is
                // "2024-02-27".
                if (o.optString("RecallDate").take(10) >= from) out.put(o)
            }
            return out
        } catch (e: CancellationException) { throw e } catch (e: Exception) { last = e }
        throw last ?: IllegalStateException("no mirror")
    }

    /**
     * Any download or decode failure yields null rather than throwing.
     */
    suspend fun photo(url: String, maxSide: Int = 768): Bitmap? = try {
        val bytes = get(url, timeoutMs = 15000)
        val raw = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        scaled(raw, maxSide)
    } catch (e: Exception) { null }

    fun scaled(b: Bitmap?, maxSide: Int): Bitmap? {
        if (b == null) return null
        // Scale factor for the longer side. A 2048x1536 image with maxSide 768 gives r = 0.375, so
        // 768x576. When r >= 1 the bitmap is returned unchanged and is never enlarged.
        val r = maxSide.toFloat() / max(b.width, b.height)
        if (r >= 1f) return b
        // coerceAtLeast(1) keeps a very thin image valid: 4000x1 would otherwise scale to 768x0.
        return Bitmap.createScaledBitmap(
            b, (b.width * r).toInt().coerceAtLeast(1), (b.height * r).toInt().coerceAtLeast(1), true,
        )
    }
}
