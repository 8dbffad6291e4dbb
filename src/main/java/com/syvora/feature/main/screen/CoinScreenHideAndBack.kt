package com.syvora.feature.main.screen

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.delay

suspend fun hideAndBack(visibleState: MutableTransitionState<Boolean>, backListener: () -> Unit) {
    // Start hiding, then wait 500 ms before calling the back listener.
    visibleState.targetState = false
    // If the coroutine is cancelled during this delay, backListener never runs, but the state
    // stays hidden.
    delay(500)
    backListener()
}
