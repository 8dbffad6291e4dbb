/*
 * Turns a Boolean flow into background music control: each false value asks the view model to
 * play, and true values are ignored.
 */
package com.syvora.feature.main.screen

import com.syvora.feature.main.MainViewModel
import com.syvora.feature.main.model.BgmStatus

import kotlinx.coroutines.flow.FlowCollector

internal class BgmStatusCollector(
	private val viewModel: MainViewModel,
) : FlowCollector<Boolean> {

	override suspend fun emit(value: Boolean) {
		if (!value) {
			viewModel.setBgmStatus(BgmStatus.PLAY)
		}
	}
}
