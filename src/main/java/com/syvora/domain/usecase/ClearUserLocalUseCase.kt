/*
 * Wraps clearing the locally stored user in an injectable suspend call that returns nothing.
 */
package com.syvora.domain.usecase

import com.syvora.domain.repository.UserRepository
import javax.inject.Inject

class ClearUserLocalUseCase @Inject constructor(
    private val repository: UserRepository,
) {
    suspend operator fun invoke() {
        repository.clearUserLocal()
    }
}
