/*
 * Acts as the (pet, petName) callback that saves the choice, hides the animated content, and then
 * navigates back. All steps run in one coroutine on the given scope, so they happen in that order.
 */
package com.syvora.feature.main.pet

import androidx.compose.animation.core.MutableTransitionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PetScreenConfirmListener(
    private val coroutineScope: CoroutineScope,
    private val viewModel: PetViewModel,
    private val state: MutableTransitionState<Boolean>,
    private val backListener: (() -> Unit)
) : (String, String) -> Unit {

    override fun invoke(pet: String, petName: String) {
        coroutineScope.launch {
            // savePet starts its own coroutine in the view model scope and returns at once, so the
            // hide and back steps do not wait for the save.
            viewModel.savePet(pet, petName)

            // hide the content, then go back once the transition had time to run
            state.targetState = false
            delay(500)
            backListener.invoke()
        }
    }
}
