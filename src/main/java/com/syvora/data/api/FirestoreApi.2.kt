package com.syvora.data.api

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.syvora.domain.model.User
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits every snapshot while collected and removes the listener once the collector stops. A
 * listener error closes the flow normally, so collectors see completion, not an exception.
 */
fun Query.snapshotFlow(): Flow<QuerySnapshot> = callbackFlow {
    val listener = addSnapshotListener { value, error ->
        when {
            error != null -> close()
            value != null -> trySend(value)
        }
    }
    awaitClose { listener.remove() }
}

fun Task<Void>.updateUserFlow(): Flow<Boolean> = callbackFlow {
    addOnCompleteListener { trySend(true) }
        .addOnFailureListener { ex -> ex.printStackTrace() }
    awaitClose()
}

/**
 * A document that maps to null is emitted as a default User().
 */
fun Task<DocumentSnapshot>.getUserFlow() : Flow<User> = callbackFlow {
    addOnCompleteListener { result ->
        val user = result.result.toObject(User::class.java) ?: User()
        trySend(user)
    }.addOnFailureListener { ex -> ex.printStackTrace() }
    awaitClose()
}
