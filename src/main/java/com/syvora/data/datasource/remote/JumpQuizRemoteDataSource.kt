/*
 * Contract for fetching one jump quiz unit; the flow may emit null instead of a unit.
 */
package com.syvora.data.datasource.remote

import com.syvora.domain.model.JumpQuizUnit
import kotlinx.coroutines.flow.Flow

interface JumpQuizRemoteDataSource {
    suspend fun getJumpQuizUnit(unitDocumentId: String, language: String): Flow<JumpQuizUnit?>
}
