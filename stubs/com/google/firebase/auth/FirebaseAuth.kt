// Stand-in for Firebase Auth (firebase-auth is not served here): anonymous sign-in only, the
// signed-in user kept for the whole process.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.security.SecureRandom

class FirebaseUser internal constructor(val uid: String)

class AuthResult internal constructor(val user: FirebaseUser?)

class FirebaseAuth internal constructor() {
    @Volatile var currentUser: FirebaseUser? = null
        private set

    /** Signs in as a new anonymous user with a fresh uid, unless one is signed in already. */
    fun signInAnonymously(): Task<AuthResult> = synchronized(this) {
        val user = currentUser ?: FirebaseUser(newUid()).also { currentUser = it }
        Tasks.forResult(AuthResult(user))
    }

    private fun newUid(): String {
        val abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val rnd = SecureRandom()
        return String(CharArray(28) { abc[rnd.nextInt(abc.length)] })
    }

    internal companion object { val instance = FirebaseAuth() }
}

val Firebase.auth: FirebaseAuth get() = FirebaseAuth.instance
