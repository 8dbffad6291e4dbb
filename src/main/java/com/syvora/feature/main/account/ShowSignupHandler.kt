/*
 * Action that sets the show-signup state to true each time it is called.
 */
package com.syvora.feature.main.account

import androidx.compose.runtime.MutableState

class ShowSignupHandler(
    private val showSignupState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showSignupState.value = true
    }
}
