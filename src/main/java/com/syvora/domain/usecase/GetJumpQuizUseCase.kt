/*
 * Passes the unit document id and language straight to the jump-quiz repository and returns its
 * single-unit flow, without validating either string.
 */
package com.syvora.domain.usecase

import com.syvora.domain.model.JumpQuizUnit
import com.syvora.domain.repository.JumpQuizRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetJumpQuizUseCase @Inject constructor(
    private val repository: JumpQuizRepository,
) {
    suspend operator fun invoke(unitDocumentId: String, language: String): Flow<JumpQuizUnit> = repository.getJumpQuizUnit(unitDocumentId, language)
}
