/*
 * Callback that clears isDelete, setting the shared flag back to false when invoked.
 */
package com.syvora.feature.main.profile

import androidx.compose.runtime.MutableState

private class ProfileScreenCancelDelete(
    private val isDelete: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isDelete.value = false
    }
}
