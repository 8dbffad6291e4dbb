package com.syvora.quiz.ui.view

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.syvora.quiz.R
import com.syvora.quiz.data.speech.VoiceToTextParserState

/**
 * Reading state.value during composition recomposes the icon when the parser state changes. It
 * shows play when not speaking and pause while speaking. The same icon as the composable
 * SpeechRecognitionIcon below, which the views call; kept under its own name so calls resolve.
 */
internal class SpeechRecognitionIconContent(private val state: State<VoiceToTextParserState>) : @Composable() (() -> Unit) {
    @Composable
    override operator fun invoke() {
        val icon = painterResource(
            if (state.value.isSpeaking.not()) {
                R.drawable.play
            } else {
                R.drawable.pause
            },
        )
        Icon(
            painter = icon,
            contentDescription = "SpeechRecognition",
            modifier = Modifier.size(24.dp),
            tint = Color.White,
        )
    }
}

/**
 * Displays a speech recognition icon (play or pause) based on the current voice input state.
 *
 * The icon toggles between:
 * - **Pause** when the system is actively listening to speech (`voiceState.isSpeaking == true`)
 * - **Play** when not listening (`voiceState.isSpeaking == false`)
 *
 * This composable relies on [R.drawable.play] and [R.drawable.pause] as icons.
 *
 * @param voiceState A [State] object holding the current [VoiceToTextParserState],
 * specifically the `isSpeaking` flag that determines which icon to show.
 */
@Composable
internal fun SpeechRecognitionIcon(
    voiceState: State<VoiceToTextParserState>
) {
    // Play is offered while idle to start listening; pause is shown while speech is being
    // captured.
    val iconId = if (!voiceState.value.isSpeaking)
        R.drawable.play else R.drawable.pause

    // Size and white tint stay fixed; only the drawable changes with the speaking state.
    Icon(
        painter = painterResource(id = iconId),
        contentDescription = "SpeechRecognition",
        modifier = Modifier.size(24.dp),
        tint = Color.White
    )
}
