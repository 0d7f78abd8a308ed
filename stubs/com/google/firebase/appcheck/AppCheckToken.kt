// Stand-in for Firebase App Check's AppCheckToken (firebase-appcheck is not served here).
package com.google.firebase.appcheck

/** A token and the time (epoch ms) it stops being valid. */
abstract class AppCheckToken {
    abstract fun getToken(): String
    abstract fun getExpireTimeMillis(): Long
}
