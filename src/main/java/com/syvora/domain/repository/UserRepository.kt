/*
 * Declares user storage split between a local copy, read as a nullable flow or cleared, and a
 * remote store keyed by uid, whose writes and deletes report success as a Boolean flow.
 */
package com.syvora.domain.repository

import com.syvora.domain.model.User
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    suspend fun updateUserLocal(user: User)
    suspend fun getUserLocal(): Flow<User?>
    suspend fun clearUserLocal()
    suspend fun getUserRemote(uid: String): Flow<User?>
    suspend fun updateUserRemote(user: User): Flow<Boolean>
    suspend fun deleteUserRemote(user: User): Flow<Boolean>
}
