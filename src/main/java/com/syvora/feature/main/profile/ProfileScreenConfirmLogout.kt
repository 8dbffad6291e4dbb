/*
 * Logout confirmation callback: clears isLogout first, signs out of Firebase Auth, calls
 * viewModel.resetUserLocal with the user and false, then runs backListener.
 */
package com.syvora.feature.main.profile

import androidx.compose.runtime.MutableState

import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.syvora.domain.model.User

private class ProfileScreenConfirmLogout(
    private val viewModel: ProfileViewModel,
    private val user: User,
    private val backListener: () -> Unit,
    private val isLogout: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isLogout.value = false
        Firebase.auth.signOut()
        viewModel.resetUserLocal(user, false)
        // Runs last, after the sign-out and the reset call.
        backListener.invoke()
    }
}
