/*
 * Converts each Firestore query snapshot into a list of FashionShopEntity, one entry per document,
 * and emits it downstream. A document that toObject maps to null becomes a default entity.
 */
package com.syvora.data.api

import com.google.firebase.firestore.QuerySnapshot
import com.syvora.domain.model.FashionShopEntity
import kotlinx.coroutines.flow.FlowCollector

class FashionShopMapCollector<T>(
    private val downstream: FlowCollector<List<FashionShopEntity>>
) : FlowCollector<QuerySnapshot> {
    override suspend fun emit(value: QuerySnapshot) {
        downstream.emit(
            value.documents
                .map { it.toObject(FashionShopEntity::class.java) ?: FashionShopEntity() }
        )
    }
}
