// Stand-in for Cloud Firestore's Query and CollectionReference: a collection path in the in-memory
// store (see FirebaseFirestore) with a snapshot listener over the documents directly inside it.
package com.google.firebase.firestore

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
) {
    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.listen(path) {
            listener.onEvent(
                QuerySnapshot(firestore.children(path).map { (documentPath, data) ->
                    DocumentSnapshot(documentPath.substringAfterLast('/'), data)
                }),
                null
            )
        }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path) {
    fun document(documentPath: String) = DocumentReference(firestore, "$path/${documentPath.trim('/')}")
}
