/*
 * Turns heart errors from a flow into short toasts, with the message looked up by key in the text
 * map held in Compose state.
 */
package com.syvora.feature.main.screen

import android.app.Activity
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.syvora.feature.main.model.HeartError
import com.syvora.util.TextSet

import kotlinx.coroutines.flow.FlowCollector

internal class HeartErrorCollector(
	private val activity: Activity,
	private val textSetState: MutableState<Map<String, String>>,
) : FlowCollector<HeartError> {

	/**
	 * The text map is read again on each emit, so an updated map is used. HeartError values other
	 * than FULL and LACK show nothing.
	 */
	override suspend fun emit(error: HeartError) {
		if (error == HeartError.FULL) {
			Toast.makeText(
				activity,
				TextSet.value(
					textSetState.value,
					"EXCHANGE_HEART",
				),
				Toast.LENGTH_SHORT
			).show()
		} else if (error == HeartError.LACK) {
			Toast.makeText(
				activity,
				TextSet.value(
					textSetState.value,
					"Not_enough_Diamond",
				),
				Toast.LENGTH_SHORT
			).show()
		}
	}
}
