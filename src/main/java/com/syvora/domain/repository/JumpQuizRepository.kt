/*
 * Declares fetching one jump-quiz unit as a flow, chosen by unit document id and language.
 */
package com.syvora.domain.repository

import com.syvora.domain.model.JumpQuizUnit
import kotlinx.coroutines.flow.Flow

interface JumpQuizRepository {
    suspend fun getJumpQuizUnit(unitDocumentId: String, language: String): Flow<JumpQuizUnit>
}
