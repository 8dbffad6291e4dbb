/*
 * Function object that copies each typed email string into the shared email state.
 */
package com.syvora.feature.main.account

import androidx.compose.runtime.MutableState

class EmailChangeHandler(
    private val emailState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        emailState.value = it
    }
}
