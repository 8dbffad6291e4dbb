/*
 * Adapts the player's plain completion callback to the suspending reset: each call launches
 * PlaybackResetCoroutine on the Main dispatcher.
 */
package com.syvora.quiz.ui.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.syvora.quiz.data.speech.VoiceToTextParser
import com.syvora.quiz.data.speech.VoiceToTextParserState
import com.syvora.quiz.domain.model.QuizItemConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PlaybackResetLauncher(
    private val config: QuizItemConfig,
    private val isVisible: MutableState<Boolean>,
    private val canRecord: MutableState<Boolean>,
    private val state: State<VoiceToTextParserState>,
    private val voiceToText: MutableState<VoiceToTextParser>,
) : () -> Unit {
    override fun invoke() {
        // A new scope is built on every call with no parent job, so cancelling any caller's scope
        // does not cancel this launch.
        CoroutineScope(Dispatchers.Main).launch {
            PlaybackResetCoroutine(config, isVisible, canRecord, state, voiceToText).invoke(this)
        }
    }
}
