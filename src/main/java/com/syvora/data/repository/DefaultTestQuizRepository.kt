/*
 * Returns the test quiz list for a language straight from TestQuizRemoteDataSource. No filtering,
 * ordering or caching happens here, so the caller receives the source's flow as it is.
 */
package com.syvora.data.repository

import com.syvora.data.datasource.remote.TestQuizRemoteDataSource
import com.syvora.domain.model.Quiz
import com.syvora.domain.repository.TestQuizRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DefaultTestQuizRepository @Inject constructor(
    private val testQuizRemoteDataSource: TestQuizRemoteDataSource
) : TestQuizRepository {

    override suspend fun getQuiz(language: String): Flow<List<Quiz>> {
        return testQuizRemoteDataSource.getQuiz(
            language = language
        )
    }
}
