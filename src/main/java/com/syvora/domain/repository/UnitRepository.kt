/*
 * Declares fetching all units as a flow, and fetching quizzes for a given type, unit document,
 * step document and language.
 */
package com.syvora.domain.repository

import com.syvora.domain.model.Quiz
import com.syvora.domain.model.UnitEntity
import kotlinx.coroutines.flow.Flow

interface UnitRepository {
    suspend fun getUnits(): Flow<List<UnitEntity>>
    suspend fun getQuiz(type: String, unitDocumentId: String, stepDocumentId: String, language: String): Flow<List<Quiz>>
}
