/*
 * Turns each query snapshot into unit entities, filling steps via getSteps with the document id,
 * and emits one list per snapshot.
 */
package com.syvora.data.api

import com.google.firebase.firestore.QuerySnapshot
import com.syvora.domain.model.UnitEntity
import kotlinx.coroutines.flow.FlowCollector

class UnitsCollector(private val collector: FlowCollector<List<UnitEntity>>, private val api: FirestoreApi) : FlowCollector<QuerySnapshot> {
    override suspend fun emit(value: QuerySnapshot) {
        // Documents are handled in order, and nothing is emitted until every getSteps call has
        // returned.
        val units = value.documents.map { docSnapshot ->
            val stepIds = api.getSteps(docSnapshot.id)
            // Documents that fail to deserialize fall back to a default entity
            (docSnapshot.toObject(UnitEntity::class.java) ?: UnitEntity()).copy(
                steps = stepIds,
            )
        }
        collector.emit(units)
    }
}
