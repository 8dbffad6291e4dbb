/*
 * Bundles per-quiz UI state: shared MutableState holders let the screen and the quiz item read and
 * write the same flags, while the callbacks report answer checks back.
 */
package com.syvora.quiz.domain.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * copy() reuses the same MutableState holders, so changes through a copy show in the original;
 * each omitted default gets its own new holder.
 */
data class QuizItemConfig(
    val isCurrentPage: Boolean = true,
    val isActionButtonEnabled: MutableState<Boolean>,
    val checkPressed: MutableState<Boolean>,
    val onAnswerChecked: (Boolean) -> Unit = {},
    val isDescriptionBtnClicked: MutableState<Boolean>,
    val onAMQAnswerChecked: (Boolean) -> Unit = {},
    val isVoiceToTextActivated: MutableState<Boolean>,
    val isSkipBtnClicked: MutableState<Boolean> = mutableStateOf(false),
    val isSkipAsCorrect: MutableState<Boolean> = mutableStateOf(false),
    var isAudioPlaying: MutableState<Boolean> = mutableStateOf(false)
) {
    /**
     * The skip dialog's choice, kept in isSkipBtnClicked: true when the learner skips this quiz.
     */
    var skipped: Boolean
        get() = isSkipBtnClicked.value
        set(value) { isSkipBtnClicked.value = value }
}
