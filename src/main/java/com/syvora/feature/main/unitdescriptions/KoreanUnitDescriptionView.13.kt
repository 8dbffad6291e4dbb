package com.syvora.feature.main.unitdescriptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.feature.main.util.LocalAudioPlayer
import com.syvora.quiz.ui.component.FontProvider

// Draws the row of alphabet pronunciation buttons and their formula texts;
// the second formula and third alphabet are shown only when a third alphabet is given.
@Composable
fun CombinationOfAlphabets(
    firstAlphabet: String, secondAlphabet: String, thirdAlphabet: String?, firstFormula: String = "+", secondFormula: String = "=",
    firstIsImg: Boolean = false, secondIsImg: Boolean = false, thirdIsImg: Boolean = false, audioPlayer: LocalAudioPlayer
) {
    Row(
        modifier = Modifier.padding(start = 0.dp, top = 30.dp, end = 0.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The same string that labels the button is passed to playAudio, so each alphabet must
        // also be a key the player accepts.
        PronunciationMouthWordButton(
            firstAlphabet,
            { audioPlayer.playAudio(firstAlphabet) },
            firstIsImg
        )
        // The first formula sits between the first two buttons and defaults to "+", while
        // secondFormula defaults to "=".
        Text(
            text = firstFormula,
            modifier = Modifier.padding(horizontal = 10.dp),
            color = Color.Black,
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontProvider.font2
        )
        PronunciationMouthWordButton(
            secondAlphabet,
            { audioPlayer.playAudio(secondAlphabet) },
            secondIsImg
        )
        // With no third alphabet the row ends after the second button and secondFormula is never
        // shown; inside this block thirdAlphabet is smart-cast to non-null.
        if (thirdAlphabet != null) {
            Text(
                text = secondFormula,
                modifier = Modifier.padding(horizontal = 10.dp),
                color = Color.Black,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.font2
            )
            PronunciationMouthWordButton(
                thirdAlphabet,
                { audioPlayer.playAudio(thirdAlphabet) },
                thirdIsImg
            )
        }
    }
}
