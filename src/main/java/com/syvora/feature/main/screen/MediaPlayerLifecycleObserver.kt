/*
 * Pauses the view model's media player when the lifecycle owner pauses and resumes it on resume.
 * Every other lifecycle event is ignored.
 */
package com.syvora.feature.main.screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.syvora.feature.main.MainViewModel

internal class MediaPlayerLifecycleObserver(
	private val viewModel: MainViewModel,
) : LifecycleEventObserver {

	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		when (event) {
			Lifecycle.Event.ON_PAUSE -> {
				viewModel.pauseMediaPlayer()
			}
			Lifecycle.Event.ON_RESUME -> {
				viewModel.resumeMediaPlayer()
			}
			else -> {

			}
		}
	}
}
