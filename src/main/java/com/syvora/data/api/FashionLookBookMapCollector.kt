/*
 * Converts each Firestore query snapshot into a list of FashionLookBookEntity, one entry per
 * document, and emits it downstream. A document that toObject maps to null becomes a default
 * entity.
 */
package com.syvora.data.api

import com.google.firebase.firestore.QuerySnapshot
import com.syvora.domain.model.FashionLookBookEntity
import kotlinx.coroutines.flow.FlowCollector

class FashionLookBookMapCollector<T>(
    private val downstream: FlowCollector<List<FashionLookBookEntity>>
) : FlowCollector<QuerySnapshot> {
    override suspend fun emit(value: QuerySnapshot) {
        downstream.emit(
            value.documents
                .map { it.toObject(FashionLookBookEntity::class.java) ?: FashionLookBookEntity() }
        )
    }
}
