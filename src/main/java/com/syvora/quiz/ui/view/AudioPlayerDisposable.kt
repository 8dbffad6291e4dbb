/*
 * Stops the local audio player whenever the owning DisposableEffect is disposed.
 */
package com.syvora.quiz.ui.view

import androidx.compose.runtime.DisposableEffectResult

import com.syvora.quiz.ui.util.LocalAudioPlayer

class AudioPlayerDisposable(private val audioPlayer: LocalAudioPlayer) : DisposableEffectResult {
    override fun dispose() {
        audioPlayer.stopAudio()
    }
}
