/*
 * Serves fashion shop items and look-book entries for a given pet by delegating directly to
 * FashionShopRemoteDataSource.
 */
package com.syvora.data.repository

import com.syvora.data.datasource.remote.FashionShopRemoteDataSource
import com.syvora.domain.model.FashionLookBookEntity
import com.syvora.domain.model.FashionShopEntity
import com.syvora.domain.repository.FashionShopRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DefaultFashionShopRepository @Inject constructor(
    private val fashionShopRemoteDataSource: FashionShopRemoteDataSource
) : FashionShopRepository {

    /**
     * The pet string is passed through without checks, so an empty or unknown value yields
     * whatever the data source returns for it.
     */
    override suspend fun getFashionShop(pet: String): Flow<List<FashionShopEntity>> {
        return fashionShopRemoteDataSource.getFashionShop(pet = pet)
    }

    override suspend fun getFashionLookBook(pet: String): Flow<List<FashionLookBookEntity>> {
        return fashionShopRemoteDataSource.getFashionLookBook(pet = pet)
    }

}
