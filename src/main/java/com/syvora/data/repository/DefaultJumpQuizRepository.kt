/*
 * Fetches a jump-quiz unit for a document id and a language from the remote data source.
 */
package com.syvora.data.repository

import com.syvora.data.datasource.remote.JumpQuizRemoteDataSource
import com.syvora.domain.model.JumpQuizUnit
import com.syvora.domain.repository.JumpQuizRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class DefaultJumpQuizRepository @Inject constructor(
    private val jumpQuizRemoteDataSource: JumpQuizRemoteDataSource
) : JumpQuizRepository {

    override suspend fun getJumpQuizUnit(
        unitDocumentId: String,
        language: String
    ): Flow<JumpQuizUnit> {
        // filterNotNull drops null emissions, so collectors see only JumpQuizUnit values. If the
        // source emits nothing but null, the returned flow emits nothing.
        return jumpQuizRemoteDataSource.getJumpQuizUnit(
            unitDocumentId = unitDocumentId,
            language = language
        ).filterNotNull()
    }

}
