/*
 * Shows a fixed-height title row that fades a "SPEAK_NOW..." label in and out. The label text
 * comes from a caller-supplied text map, and the caller's isSpeaking flag decides when it is
 * visible.
 */
package com.syvora.quiz.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.util.TextSet

@Composable
fun PronunciationQuizTitle(isSpeaking:Boolean,textSet: Map<String, String> = emptyMap()) {
    // The row keeps its 40dp height while the label is hidden, so nearby content does not shift.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(40.dp), contentAlignment = Alignment.Center){
        AnimatedVisibility(isSpeaking,
            enter = fadeIn(),
            exit = fadeOut()) {
            Text(
                text = TextSet.value(textSet, "SPEAK_NOW..."),
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.font2,
                fontSize = 24.sp
            )
        }

    }

}
