/*
 * Declares fetching a flow of quizzes for one language string.
 */
package com.syvora.domain.repository

import com.syvora.domain.model.Quiz
import kotlinx.coroutines.flow.Flow

interface TestQuizRepository {
    suspend fun getQuiz(language: String): Flow<List<Quiz>>
}
