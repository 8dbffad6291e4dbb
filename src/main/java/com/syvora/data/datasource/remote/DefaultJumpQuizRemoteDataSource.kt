/*
 * Fetches one jump quiz unit in a given language by delegating to FirestoreApi.
 */
package com.syvora.data.datasource.remote

import com.syvora.data.api.FirestoreApi
import javax.inject.Inject

class DefaultJumpQuizRemoteDataSource @Inject constructor(
    private val firestoreApi: FirestoreApi
) : JumpQuizRemoteDataSource {
    /**
     * The return type is inferred from FirestoreApi and must match the Flow<JumpQuizUnit?> the
     * interface declares.
     */
    override suspend fun getJumpQuizUnit(unitDocumentId: String, language: String) =
        firestoreApi.getJumpQuizUnit(unitDocumentId, language)
}
