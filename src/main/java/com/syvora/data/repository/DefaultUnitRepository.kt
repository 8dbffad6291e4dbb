/*
 * Exposes the unit list and the quizzes for each step by delegating to UnitRemoteDataSource.
 */
package com.syvora.data.repository

import com.syvora.data.datasource.remote.UnitRemoteDataSource
import com.syvora.domain.model.Quiz
import com.syvora.domain.model.UnitEntity
import com.syvora.domain.repository.UnitRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DefaultUnitRepository @Inject constructor(
    private val unitRemoteDataSource: UnitRemoteDataSource,
) : UnitRepository {
    override suspend fun getUnits(): Flow<List<UnitEntity>> {
        return unitRemoteDataSource.getUnits()
    }

    /**
     * All four identifiers are forwarded by name to the data source. A quiz is addressed by its
     * type plus the unit and step document ids, with language choosing the localisation. None of
     * the four is validated here.
     */
    override suspend fun getQuiz(
        type: String,
        unitDocumentId: String,
        stepDocumentId: String,
        language: String
    ): Flow<List<Quiz>> {
        return unitRemoteDataSource.getQuiz(
            type = type,
            unitDocumentId = unitDocumentId,
            stepDocumentId = stepDocumentId,
            language = language,
        )
    }
}
