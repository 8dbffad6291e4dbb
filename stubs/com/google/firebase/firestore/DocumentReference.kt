// Stand-in for Cloud Firestore's DocumentReference: one document path in the in-memory store (see
// FirebaseFirestore). set() stores the object's fields as DocumentMapper writes them.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val path: String,
) {
    val id: String get() = path.substringAfterLast('/')

    private fun snapshot() = DocumentSnapshot(id, firestore.read(path))

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    fun set(data: Any): Task<Void> {
        firestore.write(path, DocumentMapper.toMap(data))
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void> {
        firestore.write(path, null)
        return Tasks.forResult(null)
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.listen(path) { listener.onEvent(snapshot(), null) }
}
