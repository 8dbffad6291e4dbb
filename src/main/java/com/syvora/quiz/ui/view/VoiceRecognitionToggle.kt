/*
 * Toggles speech recognition on each invocation, and does nothing while isVisible is true or
 * canRecord is false. Otherwise a speaking parser is paused and then stopped, and an idle one is
 * started.
 */
package com.syvora.quiz.ui.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.syvora.quiz.data.speech.VoiceToTextParser
import com.syvora.quiz.data.speech.VoiceToTextParserState
import com.syvora.quiz.domain.model.QuizItemConfig

internal class VoiceRecognitionToggle(
    private val config: QuizItemConfig,
    private val isVisible: MutableState<Boolean>,
    private val canRecord: MutableState<Boolean>,
    private val state: State<VoiceToTextParserState>,
    private val voiceToText: MutableState<VoiceToTextParser>,
) : () -> Unit {
    override fun invoke() {
        if (isVisible.value || !canRecord.value) return
        if (!state.value.isSpeaking) {
            // Unlike PlaybackResetCoroutine, starting here depends on the action button being
            // disabled.
            if (!config.isActionButtonEnabled.value) voiceToText.value.startListening()
        } else {
            voiceToText.value.pauseListening()
            voiceToText.value.stopListening()
        }
    }
}
