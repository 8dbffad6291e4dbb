/*
 * Callback that sets isDelete to true; ProfileScreenCancelDelete resets the same flag.
 */
package com.syvora.feature.main.profile

import androidx.compose.runtime.MutableState

private class ProfileScreenDeleteRequest(
    private val isDelete: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isDelete.value = true
    }
}
