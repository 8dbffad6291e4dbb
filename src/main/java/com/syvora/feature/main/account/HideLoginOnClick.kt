/*
 * Starts hiding the login view, then reports false to the back listener.
 */
package com.syvora.feature.main.account

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HideLoginOnClick(
    private val coroutineScope: CoroutineScope,
    private val state: MutableTransitionState<Boolean>,
    private val backListener: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            state.targetState = false
            // Waits 200 ms after the target flips, so the exit transition can run before the
            // listener reacts.
            delay(200)
            backListener(false)
        }
    }
}
