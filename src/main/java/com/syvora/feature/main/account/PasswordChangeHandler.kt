/*
 * Function object that copies each typed password string into the shared password state.
 */
package com.syvora.feature.main.account

import androidx.compose.runtime.MutableState

class PasswordChangeHandler(
    private val passwordState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        passwordState.value = it
    }
}
