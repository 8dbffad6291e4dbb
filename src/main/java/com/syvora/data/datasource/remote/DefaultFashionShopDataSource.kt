/*
 * Serves fashion shop items and look book entries for a given pet by forwarding each request to
 * FirestoreApi.
 */
package com.syvora.data.datasource.remote

import com.syvora.data.api.FirestoreApi
import com.syvora.domain.model.FashionLookBookEntity
import com.syvora.domain.model.FashionShopEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DefaultFashionShopDataSource @Inject constructor(
    private val firestoreApi: FirestoreApi
) : FashionShopRemoteDataSource {

    /**
     * The pet value goes to FirestoreApi unchanged and its flow is returned as is.
     */
    override suspend fun getFashionShop(pet: String): Flow<List<FashionShopEntity>> {
        return firestoreApi.getFashionShop(pet)
    }

    /**
     * Routed to FirestoreApi.getFashionShopLookBook.
     */
    override suspend fun getFashionLookBook(pet: String): Flow<List<FashionLookBookEntity>> {
        return firestoreApi.getFashionShopLookBook(pet)
    }
}
