/*
 * Handles a picked language by closing the language dialog first and then asking the view model to
 * switch to it.
 */
package com.syvora.feature.main.screen

import androidx.compose.runtime.MutableState

import com.syvora.feature.main.MainViewModel

internal class LanguageSelectedListener(
	private val viewModel: MainViewModel,
	private val showLanguageDialog: MutableState<Boolean>,
) : (String) -> Unit {

	override fun invoke(language: String) {
		showLanguageDialog.value = false
		viewModel.changeLanguage(language)
	}
}
