// Stand-in for Firebase App Check's FirebaseAppCheck and the `Firebase.appCheck` extension
// (firebase-appcheck is not served here): keeps the installed factory's provider and the last token.
package com.google.firebase.appcheck

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.app
import java.util.concurrent.Executor

class FirebaseAppCheck internal constructor(private val app: FirebaseApp) {
    @Volatile private var provider: AppCheckProvider? = null
    @Volatile private var token: AppCheckToken? = null

    /** The factory's provider answers every later token request. */
    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        provider = factory.create(app)
    }

    /** A still-valid token unless [forceRefresh]; else a fresh one from the installed provider. */
    fun getAppCheckToken(forceRefresh: Boolean): Task<AppCheckToken> {
        val kept = token
        if (!forceRefresh && kept != null && kept.getExpireTimeMillis() > System.currentTimeMillis()) {
            return Tasks.forResult(kept)
        }
        val p = provider ?: return Tasks.forException(IllegalStateException("No AppCheckProviderFactory installed"))
        return p.getToken().onSuccessTask(Executor { it.run() }) { t -> token = t; Tasks.forResult(t) }
    }
}

private val instances = HashMap<FirebaseApp, FirebaseAppCheck>()

/** One App Check per Firebase app, here the default one. */
val Firebase.appCheck: FirebaseAppCheck
    get() = app.let { a -> synchronized(instances) { instances.getOrPut(a) { FirebaseAppCheck(a) } } }
