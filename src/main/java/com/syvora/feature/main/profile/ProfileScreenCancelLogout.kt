/*
 * Callback that clears isLogout, setting the shared flag back to false when invoked.
 */
package com.syvora.feature.main.profile

import androidx.compose.runtime.MutableState

private class ProfileScreenCancelLogout(
    private val isLogout: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isLogout.value = false
    }
}
