/*
 * Callback that sets isLogout to true; ProfileScreenCancelLogout and ProfileScreenConfirmLogout
 * set it back to false.
 */
package com.syvora.feature.main.profile

import androidx.compose.runtime.MutableState

private class ProfileScreenLogoutRequest(
    private val isLogout: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isLogout.value = true
    }
}
