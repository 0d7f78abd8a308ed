package app.web.stillrecalled.appcheck

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.AppCheckProvider
import com.google.firebase.appcheck.AppCheckProviderFactory

/**
 * Gives the SDK its App Check provider, backed by the bridge page.
 */
class BridgeAppCheckProviderFactory(private val context: Context) : AppCheckProviderFactory {
    /**
     * The WebView built from this context lives in a singleton, so the application context is
     * passed to avoid keeping an Activity alive.
     */
    override fun create(firebaseApp: FirebaseApp): AppCheckProvider =
        BridgeAppCheckProvider(context.applicationContext)
}
