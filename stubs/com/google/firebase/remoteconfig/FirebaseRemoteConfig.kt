// Stand-in for Firebase Remote Config (firebase-config is not served here). The "server" is the
// JSON object (key -> value) in the file that the system property `stillrecalled.remoteconfig`
// names; with none set a fetch fails as it would offline.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.io.File
import java.io.IOException
import org.json.JSONObject

class FirebaseRemoteConfigSettings internal constructor(
    internal val minimumFetchIntervalInSeconds: Long,
    internal val fetchTimeoutInSeconds: Long,
) {
    class Builder {
        var minimumFetchIntervalInSeconds = 12 * 3600L
        var fetchTimeoutInSeconds = 60L
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds, fetchTimeoutInSeconds)
    }
}

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit) =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

/** -1 after a successful fetch, 0 before any, 1 after a failed one. */
class FirebaseRemoteConfigInfo internal constructor(val lastFetchStatus: Int)

class FirebaseRemoteConfig internal constructor() {
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var defaults = mapOf<String, String>()
    private var fetched: Map<String, String>? = null
    private var fetchedAt = 0L
    private var active = mapOf<String, String>()

    @Volatile var info = FirebaseRemoteConfigInfo(0)
        private set

    @Synchronized fun setConfigSettingsAsync(s: FirebaseRemoteConfigSettings): Task<Void> {
        settings = s
        return Tasks.forResult(null)
    }

    @Synchronized fun setDefaultsAsync(d: Map<String, Any>): Task<Void> {
        defaults = d.mapValues { it.value.toString() }
        return Tasks.forResult(null)
    }

    /** Fetches unless the last fetch is newer than the minimum interval, then activates; true if that changed the values. */
    @Synchronized fun fetchAndActivate(): Task<Boolean> {
        val now = System.currentTimeMillis()
        if (fetched == null || now - fetchedAt >= settings.minimumFetchIntervalInSeconds * 1000) {
            try {
                val o = JSONObject(File(System.getProperty("stillrecalled.remoteconfig")
                    ?: throw IOException("offline: no config server")).readText())
                fetched = o.keys().asSequence().associateWith { o.get(it).toString() }
                fetchedAt = now
            } catch (e: Exception) {
                info = FirebaseRemoteConfigInfo(1)
                return Tasks.forException(e)
            }
        }
        info = FirebaseRemoteConfigInfo(-1)
        val changed = fetched != active
        active = fetched!!
        return Tasks.forResult(changed)
    }

    @Synchronized private fun value(key: String) = active[key] ?: defaults[key]

    fun getString(key: String) = value(key) ?: ""
    fun getBoolean(key: String) = value(key)?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")
    fun getLong(key: String) = value(key)?.trim()?.toLongOrNull() ?: 0L

    internal companion object { val instance = FirebaseRemoteConfig() }
}

val Firebase.remoteConfig: FirebaseRemoteConfig get() = FirebaseRemoteConfig.instance
