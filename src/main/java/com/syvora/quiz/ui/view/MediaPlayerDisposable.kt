package com.syvora.quiz.ui.view

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

/**
 * Disposable helper class for managing media player resources.
 *
 * This class is responsible for stopping and releasing the [MediaPlayer] instance
 * and canceling any associated audio-related jobs during disposal.
 *
 * @param mediaPlayer A [MutableState] holding the current [MediaPlayer] instance.
 * @param mediaPlayerJob The associated coroutine job for managing async operations.
 */
internal class MediaPlayerDisposable(
    private val mediaPlayer: MutableState<MediaPlayer?>,
    private val mediaPlayerJob: Job?
) : DisposableEffectResult {

    /**
     * Stops playback, releases the media player, and cancels the audio job.
     */
    override fun dispose() {
        // Playback is stopped before the player is released; the state keeps pointing at the
        // released player afterwards.
        mediaPlayer.value?.stop()
        mediaPlayer.value?.release()
        // The audio job is cancelled last, and a null job is simply skipped.
        mediaPlayerJob?.cancel()
    }
}
