/*
 * Contract for loading the test quiz list in a given language.
 */
package com.syvora.data.datasource.remote

import com.syvora.domain.model.Quiz
import kotlinx.coroutines.flow.Flow

interface TestQuizRemoteDataSource {
    suspend fun getQuiz(language: String): Flow<List<Quiz>>
}
