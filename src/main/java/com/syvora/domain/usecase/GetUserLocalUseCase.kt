/*
 * Returns the flow of the locally stored user, typed as nullable, so collectors must handle a
 * missing user.
 */
package com.syvora.domain.usecase

import com.syvora.domain.model.User
import com.syvora.domain.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetUserLocalUseCase @Inject constructor(
    private val repository: UserRepository
) {
    suspend operator fun invoke(): Flow<User?> = repository.getUserLocal()
}
