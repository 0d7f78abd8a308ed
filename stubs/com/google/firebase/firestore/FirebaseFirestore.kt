// Stand-in for Cloud Firestore (firebase-firestore is not served here): documents kept in memory,
// shared by every caller in the process; set() replaces a document, get() reads it back.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import java.util.concurrent.ConcurrentHashMap

class FirebaseFirestore internal constructor() {
    internal val docs = ConcurrentHashMap<String, Map<String, Any?>>()

    fun collection(path: String) = CollectionReference(this, path)

    internal companion object { val instance = FirebaseFirestore() }
}

class CollectionReference internal constructor(private val db: FirebaseFirestore, private val path: String) {
    fun document(id: String) = DocumentReference(db, "$path/$id")
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, private val path: String) {
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(db.docs[path]))

    /** Replaces the document; server timestamps take the time of this write. */
    fun set(data: Map<String, Any?>): Task<Void> {
        val now = Timestamp.now()
        db.docs[path] = copy(data, now)
        return Tasks.forResult(null)
    }

    private fun copy(m: Map<*, *>, now: Timestamp): Map<String, Any?> = m.entries.associate { (k, v) ->
        k.toString() to when (v) {
            is FieldValue -> now
            is Map<*, *> -> copy(v, now)
            is List<*> -> v.toList()
            // Firestore keeps integers as 64-bit.
            is Int -> v.toLong()
            else -> v
        }
    }
}

class DocumentSnapshot internal constructor(private val data: Map<String, Any?>?) {
    fun exists() = data != null
    fun get(field: String): Any? = data?.get(field)
    fun getLong(field: String): Long? = (data?.get(field) as? Number)?.toLong()
}

/** A value the store fills in itself at the write. */
abstract class FieldValue internal constructor() {
    private object ServerTimestamp : FieldValue()

    companion object {
        @JvmStatic fun serverTimestamp(): FieldValue = ServerTimestamp
    }
}

val Firebase.firestore: FirebaseFirestore get() = FirebaseFirestore.instance
