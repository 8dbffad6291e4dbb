/*
 * Forwards a pet string to the fashion repository and returns its look-book flow unchanged, with
 * injection supplying the repository.
 */
package com.syvora.domain.usecase

import com.syvora.domain.model.FashionLookBookEntity
import com.syvora.domain.repository.FashionShopRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetFashionLookBookUseCase @Inject constructor(
    private val fashionShopRepository: FashionShopRepository,
) {
    suspend operator fun invoke(pet: String): Flow<List<FashionLookBookEntity>> = fashionShopRepository.getFashionLookBook(pet)
}
