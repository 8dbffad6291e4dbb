package com.syvora.feature.main.screen

/**
 * Holds no state, so one shared object serves every request.
 */
internal object RecordAudioResultCallback : (Boolean) -> Unit {

	override fun invoke(value: Boolean) {
		// The permission result is ignored
	}
}
