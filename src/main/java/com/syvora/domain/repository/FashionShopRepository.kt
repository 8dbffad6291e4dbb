/*
 * Declares per-pet lookups for fashion look-book and shop entries, each returned as a flow of
 * lists selected by the given pet string.
 */
package com.syvora.domain.repository

import com.syvora.domain.model.FashionLookBookEntity
import com.syvora.domain.model.FashionShopEntity
import kotlinx.coroutines.flow.Flow

interface FashionShopRepository {
    suspend fun getFashionLookBook(pet: String): Flow<List<FashionLookBookEntity>>
    suspend fun getFashionShop(pet: String): Flow<List<FashionShopEntity>>
}
