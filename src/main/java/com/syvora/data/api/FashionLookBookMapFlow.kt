/*
 * Each collect subscribes to the snapshot source and routes every snapshot through
 * FashionLookBookMapCollector. Collectors therefore receive one entity list per snapshot.
 */
package com.syvora.data.api

import com.google.firebase.firestore.QuerySnapshot
import com.syvora.domain.model.FashionLookBookEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FashionLookBookMapFlow(
    private val source: Flow<QuerySnapshot>,
) : Flow<List<FashionLookBookEntity>> {
    override suspend fun collect(collector: FlowCollector<List<FashionLookBookEntity>>) {
        source.collect(FashionLookBookMapCollector<QuerySnapshot>(collector))
    }
}
