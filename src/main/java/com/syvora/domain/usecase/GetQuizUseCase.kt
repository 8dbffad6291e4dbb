/*
 * Fetches quizzes through the unit repository, passing type, unit document id, step document id
 * and language in that order; since all four are plain strings, the argument order must match the
 * repository's parameters.
 */
package com.syvora.domain.usecase

import com.syvora.domain.model.Quiz
import com.syvora.domain.repository.UnitRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetQuizUseCase @Inject constructor(
    private val repository: UnitRepository,
) {
    suspend operator fun invoke(
        type: String,
        unitDocumentId: String,
        stepDocumentId: String,
        language: String,
    ): Flow<List<Quiz>> = repository.getQuiz(type, unitDocumentId, stepDocumentId, language)
}
