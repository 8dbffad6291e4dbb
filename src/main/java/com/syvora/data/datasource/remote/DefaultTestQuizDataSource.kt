/*
 * Fetches the test quiz list for a language through FirestoreApi.
 */
package com.syvora.data.datasource.remote

import com.syvora.data.api.FirestoreApi
import javax.inject.Inject

class DefaultTestQuizDataSource @Inject constructor(
    private val firestoreApi: FirestoreApi
) : TestQuizRemoteDataSource {
    /**
     * The inferred return type must stay Flow<List<Quiz>> to satisfy the interface.
     */
    override suspend fun getQuiz(language: String) = firestoreApi.getTestQuiz(language)
}
