/*
 * Loads app settings from Firebase Remote Config behind a mutex and a ten-minute in-memory cache.
 * On a cache miss, get() applies fetch settings and in-app defaults, then fetches and activates
 * under a timeout. It then reads each key, checks strings against patterns and falls back to
 * constants when none pass. The result is one Values snapshot, tagged with where it came from, and
 * it is shared by later callers.
 */
package app.web.stillrecalled.ai

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Remote Config values with safe in-app defaults.
 */
object LiveSettings {
    const val FIELD_GUIDE_MODEL = "gemini-3.5-flash-lite"
    const val LIVE_LOCATION = "us-central1,us-east4,us-east5"
    const val LIVE_MODEL = "gemini-live-2.5-flash-native-audio"

    val DEFAULT_MODELS = listOf(
        "gemini-4-hydrogen",
        "gemini-3.5-flash-lite",
        "gemini-3.5-flash",
    )
    /**
     * Immutable snapshot returned by get(); from is one of "remote", "cached" or "defaults".
     */
    data class Values(
        val models: List<String>,
        val cloudCheck: Boolean,
        val liveRecalls: Boolean,
        val fieldGuideTemplate: String,
        val yardSale: Boolean,
        val yardSaleModel: String,
        val yardSaleLocations: List<String>,
        val yardSaleMinutes: Int,
        val from: String,
    )

    private var cached: Values? = null
    private var cachedAt = 0L
    /**
     * Serializes get(), so concurrent callers wait for one load instead of each fetching; both
     * cache fields are only touched while it is held.
     */
    private val lock = Mutex()

    suspend fun get(): Values = lock.withLock {
        val now = System.currentTimeMillis()
        val hit = cached
        // Reuses the snapshot for 600,000 ms; loaded at t=0, a call at 599,999 returns it, one at
        // 600,000 reloads.
        if (hit != null && now - cachedAt < 10 * 60_000L) return@withLock hit

        val rc = Firebase.remoteConfig
        // Any failure while configuring or fetching falls back to the defaults
        val from = try {
            rc.setConfigSettingsAsync(remoteConfigSettings {
                minimumFetchIntervalInSeconds = 3600
                fetchTimeoutInSeconds = 5
            }).await()
            rc.setDefaultsAsync(mapOf(
                "cloud_models" to DEFAULT_MODELS.joinToString(","),
                "cloud_check" to true,
                "live_recalls" to true,
                "field_guide_template" to "field-guide-v1",
                "yard_sale" to true,
                "yard_sale_model" to LIVE_MODEL,
                "yard_sale_location" to LIVE_LOCATION,
                "yard_sale_minutes" to 2L,
            )).await()
            // bound the fetch so it cannot hang
            val fetched = withTimeoutOrNull(6_000) { rc.fetchAndActivate().await() }
            // A null means the fetch ran past 6 s, so reads use previously activated values or the
            // defaults.
            if (fetched != null) "remote" else "cached"
        } catch (e: CancellationException) { throw e } catch (_: Throwable) { "defaults" }

        // Keeps trimmed entries matching the pattern; " gemini-x , bad" gives [gemini-x], and an
        // all-invalid list falls back to DEFAULT_MODELS.
        val models = rc.getString("cloud_models")
            .split(",").map { it.trim() }
            .filter { it.matches(Regex("^gemini-[\\w.-]+$")) }
            .ifEmpty { DEFAULT_MODELS }
        // Remote-Config-sourced, so allowlist before use.
        val template = rc.getString("field_guide_template")
            .takeIf { it.matches(Regex("^[a-z0-9-]{1,63}$")) } ?: ""
        // Yard-sale voice switch plus model/location overrides, allowlisted.
        val yardSale = rc.getBoolean("yard_sale")
        val yardSaleModel = rc.getString("yard_sale_model")
            .takeIf { it.matches(Regex("^gemini-[a-z0-9.-]+$")) }
            ?: LIVE_MODEL
        val yardSaleLocations = rc.getString("yard_sale_location")
            .split(",").map { it.trim() }
            .filter { it.matches(Regex("^[a-z0-9-]{2,30}$")) }
            .ifEmpty { LIVE_LOCATION.split(",") }
        // Clamped to 1..5, so 0 becomes 1 and 30 becomes 5.
        val yardSaleMinutes = rc.getLong("yard_sale_minutes").toInt().coerceIn(1, 5)

        // When from is "cached" and lastFetchStatus is not -1, the origin is reported as
        // "defaults".
        Values(
            models,
            rc.getBoolean("cloud_check"),
            rc.getBoolean("live_recalls"),
            template,
            yardSale,
            yardSaleModel,
            yardSaleLocations,
            yardSaleMinutes,
            if (from == "cached" && rc.info.lastFetchStatus != -1) "defaults" else from,
        ).also {
            cached = it
            // Stamped after building, so the ten minutes count from the end of this load.
            cachedAt = System.currentTimeMillis()
        }
    }
}
