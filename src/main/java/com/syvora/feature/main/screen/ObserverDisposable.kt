/*
 * Disposal result for a Compose DisposableEffect that removes the given observer from the owner's
 * lifecycle when the effect is disposed.
 */
package com.syvora.feature.main.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ObserverDisposable(
	private val lifecycleOwner: LifecycleOwner,
	private val observer: LifecycleEventObserver,
) : DisposableEffectResult {

	override fun dispose() {
		lifecycleOwner.lifecycle.removeObserver(observer)
	}
}
