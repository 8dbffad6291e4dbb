package com.syvora.feature.main.account

import com.syvora.domain.model.User
import kotlinx.coroutines.flow.FlowCollector

class LoginUserCollector(
    private val backListener: (Boolean) -> Unit,
    private val viewModel: LoginViewModel,
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        // Emissions with an empty uid are ignored, with no listener call and no reset.
        if (value.uid.isEmpty()) return
        // Tells the listener whether the logged-in user still needs a pet name
        backListener(value.petName.isEmpty())
        viewModel.resetUser()
    }
}
