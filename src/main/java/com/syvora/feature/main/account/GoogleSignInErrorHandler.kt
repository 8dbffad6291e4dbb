/*
 * Ignores the exception and writes the text for the NO_EMAIL_NO_PASSWORD key into the email error
 * state.
 */
package com.syvora.feature.main.account

import androidx.compose.runtime.MutableState
import com.syvora.util.TextSet

class GoogleSignInErrorHandler(
    private val textSet: Map<String, String>,
    private val emailErrorState: MutableState<String>,
) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        emailErrorState.value = TextSet.value(textSet, "NO_EMAIL_NO_PASSWORD")
    }
}
