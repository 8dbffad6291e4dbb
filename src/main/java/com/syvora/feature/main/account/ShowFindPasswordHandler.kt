/*
 * Action that sets the show-find-password state to true each time it is called.
 */
package com.syvora.feature.main.account

import androidx.compose.runtime.MutableState

class ShowFindPasswordHandler(
    private val showFindPasswordState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showFindPasswordState.value = true
    }
}
