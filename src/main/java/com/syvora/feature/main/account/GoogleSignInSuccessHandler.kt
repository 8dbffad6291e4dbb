/*
 * Launches a coroutine on the given scope that logs in the user's uid and email through the view
 * model, sending an empty string when the email is null.
 */
package com.syvora.feature.main.account

import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GoogleSignInSuccessHandler(
    private val coroutineScope: CoroutineScope,
    private val viewModel: LoginViewModel,
) : (FirebaseUser) -> Unit {
    override fun invoke(it: FirebaseUser) {
        coroutineScope.launch {
            viewModel.loginUser(
                it.uid,
                it.email ?: "",
            )
        }
    }
}
