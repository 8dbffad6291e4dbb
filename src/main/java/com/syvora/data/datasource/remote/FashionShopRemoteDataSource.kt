/*
 * Contract for remote fashion data for a pet, each call returning a flow of entity lists.
 */
package com.syvora.data.datasource.remote

import com.syvora.domain.model.FashionLookBookEntity
import com.syvora.domain.model.FashionShopEntity
import kotlinx.coroutines.flow.Flow

interface FashionShopRemoteDataSource {
    suspend fun getFashionShop(pet: String): Flow<List<FashionShopEntity>>
    suspend fun getFashionLookBook(pet: String): Flow<List<FashionLookBookEntity>>
}
