/*
 * Puts a remote user store and a local preferences store behind one repository. The Remote methods
 * call DefaultUserRemoteDataSource, and the Local methods call UserPreferencesDataSource. Neither
 * side writes to the other, so a caller that wants both copies to match must call updateUserRemote
 * and updateUserLocal itself.
 */
package com.syvora.data.repository

import com.syvora.data.datasource.local.UserPreferencesDataSource
import com.syvora.data.datasource.remote.DefaultUserRemoteDataSource
import com.syvora.data.datasource.remote.UnitRemoteDataSource
import com.syvora.domain.model.User
import com.syvora.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DefaultUserRepository @Inject constructor(
    private val unitRemoteDataSource: UnitRemoteDataSource,
    private val userRemoteDataSource: DefaultUserRemoteDataSource,
    private val userPreferencesDataSource: UserPreferencesDataSource,
) : UserRepository {

    override suspend fun deleteUserRemote(user: User): Flow<Boolean> {
        return userRemoteDataSource.deleteUser(user = user)
    }

    override suspend fun updateUserRemote(user: User): Flow<Boolean> {
        return userRemoteDataSource.updateUser(user = user)
    }

    /**
     * The remote flow may emit null, unlike getUserLocal, whose flow emits non-null User values.
     */
    override suspend fun getUserRemote(uid: String): Flow<User?> {
        return userRemoteDataSource.getUser(uid = uid)
    }

    override suspend fun updateUserLocal(user: User) {
        userPreferencesDataSource.updateUser(user = user)
    }

    override suspend fun clearUserLocal() {
        userPreferencesDataSource.clearUser()
    }

    override suspend fun getUserLocal(): Flow<User> {
        return userPreferencesDataSource.getUser()
    }
}
