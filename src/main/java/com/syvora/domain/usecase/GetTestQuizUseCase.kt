/*
 * Returns the test-quiz repository's flow of quizzes for a language; unlike GetQuizUseCase it
 * takes no unit or step ids.
 */
package com.syvora.domain.usecase

import com.syvora.domain.model.Quiz
import com.syvora.domain.repository.TestQuizRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetTestQuizUseCase @Inject constructor(
    private val repository: TestQuizRepository,
) {
    suspend operator fun invoke(language: String): Flow<List<Quiz>> = repository.getQuiz(language)
}
