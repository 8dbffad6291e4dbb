/*
 * Starts an exit: sets the transition target to false, then calls backListener after 500 ms inside
 * coroutineScope.
 */
package com.syvora.feature.main.profile

import androidx.compose.animation.core.MutableTransitionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private class ProfileScreenDismiss(
    private val coroutineScope: CoroutineScope,
    private val state: MutableTransitionState<Boolean>,
    private val backListener: () -> Unit
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            state.targetState = false
            // If coroutineScope is cancelled during this wait, backListener is not called.
            delay(500)
            backListener()
        }
    }
}
