/*
 * Waits half a second, then hides the view and clears the config's audio-playing flag. If
 * recording is allowed, it also drives speech recognition from the parser state. An idle parser
 * starts only when voice-to-text is activated in the config, and a speaking one is paused and then
 * stopped.
 */
package com.syvora.quiz.ui.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.syvora.quiz.data.speech.VoiceToTextParser
import com.syvora.quiz.data.speech.VoiceToTextParserState
import com.syvora.quiz.domain.model.QuizItemConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PlaybackResetCoroutine(
    private val config: QuizItemConfig,
    private val isVisible: MutableState<Boolean>,
    private val canRecord: MutableState<Boolean>,
    private val state: State<VoiceToTextParserState>,
    private val voiceToText: MutableState<VoiceToTextParser>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(500)
        isVisible.value = false
        config.isAudioPlaying.value = false
        // With canRecord false, only the visibility and audio flags change.
        if (canRecord.value) {
            if (!state.value.isSpeaking) {
                if (config.isVoiceToTextActivated.value) voiceToText.value.startListening()
            } else {
                voiceToText.value.pauseListening()
                voiceToText.value.stopListening()
            }
        }
    }
}
