package app.web.stillrecalled

import com.google.firebase.appcheck.AppCheckProviderFactory

// Release stub: there is no debug App Check provider in this build.
object DevAppCheck {
    /**
     * Calling this always throws, so a release build must never reach it.
     */
    fun factory(): AppCheckProviderFactory {
        throw IllegalStateException("No debug App Check provider in a release build")
    }
}
