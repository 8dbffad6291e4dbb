/*
 * Saves a user to local storage through the repository; the call suspends until the repository's
 * update finishes.
 */
package com.syvora.domain.usecase

import com.syvora.domain.model.User
import com.syvora.domain.repository.UserRepository
import javax.inject.Inject

class UpdateUserLocalUseCase @Inject constructor(
    private val repository: UserRepository,
) {
    suspend operator fun invoke(user: User) {
        repository.updateUserLocal(user)
    }
}
