/*
 * Contract for remote user operations; delete and update emit a Boolean, and a lookup by uid may
 * emit null.
 */
package com.syvora.data.datasource.remote

import com.syvora.domain.model.User
import kotlinx.coroutines.flow.Flow

interface UserRemoteDataSource {
    suspend fun deleteUser(user: User): Flow<Boolean>
    suspend fun updateUser(user: User): Flow<Boolean>
    suspend fun getUser(uid: String): Flow<User?>
}
