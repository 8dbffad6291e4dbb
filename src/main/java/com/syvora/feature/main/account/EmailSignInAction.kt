/*
 * Checks the email and then the password, showing only one error at a time, and only then signs in
 * by email. On success it hands the user's uid and email to the view model, using an empty string
 * for a null email. On failure it writes an error text into the email error state.
 */
package com.syvora.feature.main.account

import androidx.compose.runtime.MutableState
import com.syvora.util.TextSet

class EmailSignInAction(
    private val textSet: Map<String, String>,
    private val emailState: MutableState<String>,
    private val emailErrorState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val passwordErrorState: MutableState<String>,
    private val viewModel: LoginViewModel,
) : () -> Unit {
    override fun invoke() {
        // An empty email returns here, so the password check and sign-in never run.
        if (emailState.value.isEmpty()) {
            emailErrorState.value = TextSet.value(textSet, "ENTER_EMAIL")
            return
        } else {
            emailErrorState.value = ""
        }

        if (passwordState.value.isEmpty()) {
            passwordErrorState.value = TextSet.value(textSet, "ENTER_PASSWORD")
            return
        } else {
            passwordErrorState.value = ""
        }

        AccountManager.firebaseAuthByEmail(
            emailState.value,
            passwordState.value,
            {
                viewModel.loginUser(it.uid, it.email ?: "")
            },
            {
                emailErrorState.value = TextSet.value(textSet, "NO_EMAIL_NO_PASSWORD")
            },
        )
    }
}
