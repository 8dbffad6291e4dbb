/*
 * Works the same as ShowSignupHandler: sets the given show-signup state to true.
 */
package com.syvora.feature.main.account

import androidx.compose.runtime.MutableState

class ShowSignupHandlerAlt(
    private val showSignupState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showSignupState.value = true
    }
}
