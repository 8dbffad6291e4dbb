/*
 * Looks up a user remotely by uid, passing the uid through as given and returning the repository's
 * nullable user flow.
 */
package com.syvora.domain.usecase

import com.syvora.domain.model.User
import com.syvora.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetUserRemoteUseCase @Inject constructor(
    private val repository: UserRepository
) {
    suspend operator fun invoke(uid: String): Flow<User?> = repository.getUserRemote(uid)
}
