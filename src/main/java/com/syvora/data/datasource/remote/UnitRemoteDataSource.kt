/*
 * Contract for remote units and for the quizzes of one step, picked by quiz type, unit id, step id
 * and language.
 */
package com.syvora.data.datasource.remote

import com.syvora.domain.model.Quiz
import com.syvora.domain.model.UnitEntity
import kotlinx.coroutines.flow.Flow

interface UnitRemoteDataSource {
    suspend fun getUnits(): Flow<List<UnitEntity>>
    suspend fun getQuiz(type: String, unitDocumentId: String, stepDocumentId: String, language: String): Flow<List<Quiz>>
}
