/*
 * Sets up process-wide services once at startup in a fixed order: Firebase, the App Check provider
 * factory, the Store and Net assets, a warm-up and token request, then the recall worker's channel
 * and schedule. The store is readable from anywhere but is assigned only here.
 */
package app.web.stillrecalled

import android.app.Application
import app.web.stillrecalled.appcheck.Bridge
import app.web.stillrecalled.appcheck.BridgeAppCheckProviderFactory
import app.web.stillrecalled.data.Net
import app.web.stillrecalled.data.Store
import app.web.stillrecalled.work.RecallWorker
import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import com.google.firebase.initialize

open class StillRecalledApp : Application() {

    lateinit var store: Store
        private set

    override fun onCreate() {
        super.onCreate()
        Firebase.initialize(this)
        Firebase.appCheck.installAppCheckProviderFactory(
            BridgeAppCheckProviderFactory(this),
        )

        store = Store(this)
        Net.assets = assets

        Bridge.warm(this)
        // Requests a token without forcing a refresh, after the factory is installed and Bridge is
        // warmed.
        Firebase.appCheck.getAppCheckToken(false)

        RecallWorker.channel(this)
        RecallWorker.schedule(this)
    }

    /** How App Check attestation is done in this build. */
    val appCheckMode: String
        get() = "reCAPTCHA Enterprise, through the site"
}
