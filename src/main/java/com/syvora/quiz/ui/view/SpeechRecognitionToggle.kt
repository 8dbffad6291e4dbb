/*
 * Decides whether to start or stop speech recognition, acting only when the visibility flag is off
 * and recording is allowed.
 */
package com.syvora.quiz.ui.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.syvora.quiz.data.speech.VoiceToTextParser
import com.syvora.quiz.data.speech.VoiceToTextParserState
import com.syvora.quiz.domain.model.QuizItemConfig

private fun toggleSpeechRecognition(
    config: QuizItemConfig,
    isVisible: MutableState<Boolean>,
    canRecord: MutableState<Boolean>,
    voiceState: State<VoiceToTextParserState>,
    voiceToText: MutableState<VoiceToTextParser>
) {
    if (!isVisible.value && canRecord.value) {
        if (!voiceState.value.isSpeaking) {
            // Listening starts only while the action button is disabled; an enabled button leaves
            // the recognizer idle.
            if (!config.isActionButtonEnabled.value)
                voiceToText.value.startListening()
        } else {
            voiceToText.value.pauseListening()
            voiceToText.value.stopListening()
        }
    }
}
