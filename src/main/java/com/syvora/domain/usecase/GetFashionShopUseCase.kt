/*
 * Forwards a pet string to the fashion repository and returns its shop-item flow unchanged, adding
 * no checks of its own.
 */
package com.syvora.domain.usecase

import com.syvora.domain.model.FashionShopEntity
import com.syvora.domain.repository.FashionShopRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetFashionShopUseCase @Inject constructor(
    private val fashionShopRepository: FashionShopRepository,
) {
    suspend operator fun invoke(pet: String): Flow<List<FashionShopEntity>> = fashionShopRepository.getFashionShop(pet)
}
