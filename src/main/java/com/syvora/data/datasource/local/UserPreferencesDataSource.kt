/*
 * Contract for the locally stored user: observe it as a flow, update it, or clear it.
 */
package com.syvora.data.datasource.local

import com.syvora.domain.model.User
import kotlinx.coroutines.flow.Flow

interface UserPreferencesDataSource {
    /**
     * Not suspend, unlike the other two calls, so the flow can be obtained outside a coroutine.
     */
    fun getUser(): Flow<User>
    suspend fun updateUser(user: User)
    suspend fun clearUser()
}
