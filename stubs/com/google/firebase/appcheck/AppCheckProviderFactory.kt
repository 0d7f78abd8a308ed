// Stand-in for Firebase App Check's AppCheckProviderFactory (firebase-appcheck is not served here).
package com.google.firebase.appcheck

import com.google.firebase.FirebaseApp

/** Makes the provider App Check asks for tokens. */
interface AppCheckProviderFactory {
    fun create(firebaseApp: FirebaseApp): AppCheckProvider
}
