/*
 * Deletes, updates and reads users in the remote store, with each call forwarded to FirestoreApi.
 */
package com.syvora.data.datasource.remote

import com.syvora.data.api.FirestoreApi
import com.syvora.domain.model.User
import javax.inject.Inject

class DefaultUserRemoteDataSource @Inject constructor(
    private val firestoreApi: FirestoreApi
) : UserRemoteDataSource {
    /**
     * These expression bodies take their types from FirestoreApi, which must return the Flow types
     * declared in the interface.
     */
    override suspend fun deleteUser(user: User) = firestoreApi.deleteUser(user)
    override suspend fun updateUser(user: User) = firestoreApi.updateUser(user)
    override suspend fun getUser(uid: String) = firestoreApi.getUser(uid)
}
