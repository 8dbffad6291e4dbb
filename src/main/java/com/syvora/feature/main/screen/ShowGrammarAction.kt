/*
 * Opens the grammar view by setting its state to true, unless `isOtherScreen` is set.
 */
package com.syvora.feature.main.screen

import androidx.compose.runtime.MutableState

internal class ShowGrammarAction(
	private val isOtherScreen: Boolean,
	private val showGrammar: MutableState<Boolean>,
) : () -> Unit {

	override fun invoke() {
		if (isOtherScreen) {
			return
		}
		showGrammar.value = true
	}
}
