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
 * shows play when not speaking and pause while speaking.
 */
internal class SpeechRecognitionIcon(private val state: State<VoiceToTextParserState>) : @Composable() (() -> Unit) {
    @Composable
    override operator fun invoke() {
        val icon = painterResource(
            if (state.value.isSpeaking().not()) {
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
