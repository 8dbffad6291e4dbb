/*
 * Each collect subscribes to the snapshot source and passes every snapshot through
 * FashionShopMapCollector. Collectors therefore receive one FashionShopEntity list per snapshot.
 */
package com.syvora.data.api

import com.google.firebase.firestore.QuerySnapshot
import com.syvora.domain.model.FashionShopEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FashionShopMapFlow(
    private val source: Flow<QuerySnapshot>,
) : Flow<List<FashionShopEntity>> {
    override suspend fun collect(collector: FlowCollector<List<FashionShopEntity>>) {
        source.collect(FashionShopMapCollector<QuerySnapshot>(collector))
    }
}
