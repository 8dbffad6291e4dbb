/*
 * Reads quiz units and the quizzes of one step by delegating each call to FirestoreApi.
 */
package com.syvora.data.datasource.remote

import com.syvora.data.api.FirestoreApi
import javax.inject.Inject

class DefaultUnitRemoteDataSource @Inject constructor(
    private val firestoreApi: FirestoreApi
) : UnitRemoteDataSource {
    override suspend fun getUnits() = firestoreApi.getUnits()

    /**
     * All four arguments pass through in the same order; swapping the two document ids would still
     * compile, since all are Strings.
     */
    override suspend fun getQuiz(
        type: String,
        unitDocumentId: String,
        stepDocumentId: String,
        language: String
    ) = firestoreApi.getQuiz(type, unitDocumentId, stepDocumentId, language)
}
