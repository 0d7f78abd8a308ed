// Stand-in for Firebase App Check's AppCheckProvider (firebase-appcheck is not served here).
package com.google.firebase.appcheck

import com.google.android.gms.tasks.Task

/** Where App Check gets its tokens from. */
interface AppCheckProvider {
    fun getToken(): Task<AppCheckToken>
}
