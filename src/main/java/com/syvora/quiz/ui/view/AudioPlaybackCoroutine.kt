/*
 * Plays the quiz's first audio clip one second after invocation, then hands off to the reset step.
 * 200 ms after starting, it checks whether the player is playing. If it is, the reset waits for
 * the completion listener through PlaybackResetLauncher. If not, PlaybackResetCoroutine runs in
 * the caller's scope. The same Compose states pass unchanged to either path.
 */
package com.syvora.quiz.ui.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.syvora.domain.model.Quiz
import com.syvora.quiz.data.speech.VoiceToTextParser
import com.syvora.quiz.data.speech.VoiceToTextParserState
import com.syvora.quiz.domain.model.QuizItemConfig
import com.syvora.quiz.ui.util.LocalAudioPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AudioPlaybackCoroutine(
    private val audioPlayer: LocalAudioPlayer,
    private val quiz: Quiz.AlphabetQuiz,
    private val config: QuizItemConfig,
    private val isVisible: MutableState<Boolean>,
    private val canRecord: MutableState<Boolean>,
    private val state: State<VoiceToTextParserState>,
    private val voiceToText: MutableState<VoiceToTextParser>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000)
        // An empty audio list gives an empty string here instead of throwing.
        val url = quiz.audio.getOrNull(0).orEmpty()
        audioPlayer.playAudio(url)
        delay(200)
        if (audioPlayer.isPlaying()) {
            audioPlayer.setOnCompletionListener(
                PlaybackResetLauncher(config, isVisible, canRecord, state, voiceToText),
            )
        } else {
            // Playback did not start; the reset runs after its own short delay.
            PlaybackResetCoroutine(config, isVisible, canRecord, state, voiceToText).invoke(scope)
        }
    }
}
