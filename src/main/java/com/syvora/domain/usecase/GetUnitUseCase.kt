/*
 * Returns the unit repository's flow of all units; it takes no arguments and applies no filtering.
 */
package com.syvora.domain.usecase

import com.syvora.domain.model.UnitEntity
import com.syvora.domain.repository.UnitRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetUnitUseCase @Inject constructor(
    private val repository: UnitRepository,
) {
    suspend operator fun invoke(): Flow<List<UnitEntity>> = repository.getUnits()
}
