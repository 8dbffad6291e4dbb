/*
 * Pushes a user to the remote store; an empty uid yields a single false without calling the
 * repository, otherwise the repository's result flow is returned.
 */
package com.syvora.domain.usecase

import com.syvora.domain.model.User
import com.syvora.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf

class UpdateUserRemoteUseCase @Inject constructor(
    private val repository: UserRepository,
) {
    suspend operator fun invoke(user: User) = if (user.uid.isEmpty()) flowOf(false) else repository.updateUserRemote(user)
}
