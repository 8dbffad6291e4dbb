/*
 * Adapts a query-snapshot flow into lists of unit entities by collecting it through
 * UnitsCollector.
 */
package com.syvora.data.api

import com.google.firebase.firestore.QuerySnapshot
import com.syvora.domain.model.UnitEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitsFlow(private val flow: Flow<QuerySnapshot>, private val api: FirestoreApi) : Flow<List<UnitEntity>> {

    override suspend fun collect(collector: FlowCollector<List<UnitEntity>>) {
        // The upstream flow is collected again for every downstream collector.
        flow.collect(UnitsCollector(collector, api))
    }
}
