package com.syvora.data.api

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Создаёт snapshot listener и пробрасывает события в Flow.
 *
 * @param reference ссылка на документ Firestore
 */
internal suspend fun ProducerScope<DocumentSnapshot>.snapshotFlowBody(
    reference: DocumentReference,
) {
    val registration = reference.addSnapshotListener { snapshot, error ->
        when {
            // A listener error closes the flow with that exception.
            error != null -> close(error)
            snapshot != null -> trySend(snapshot)
        }
    }
    // Suspends until close or cancellation, then detaches the listener.
    awaitClose { registration.remove() }
}
