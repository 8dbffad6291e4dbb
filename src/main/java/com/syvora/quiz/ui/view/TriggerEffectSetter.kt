/*
 * Builds a callback that sets the trigger flag, ignoring its Int argument.
 */
package com.syvora.quiz.ui.view

import androidx.compose.runtime.MutableState

private fun triggerInputInstructionsEffect(triggerEffect: MutableState<Boolean>): (Int) -> Unit = {
    triggerEffect.value = true
}
