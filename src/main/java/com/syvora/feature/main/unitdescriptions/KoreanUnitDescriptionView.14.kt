package com.syvora.feature.main.unitdescriptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider
import com.syvora.feature.main.util.LocalAudioPlayer

// Lays out a row with a pronunciation button beside a text block
// whose listed words are highlighted in yellow.
@Composable
fun RowBtnAndTxt(
    alphabet: String,
    description: String = "",
    wordsToHighlight: List<String> = listOf(),
    secondDescription: String = "",
    secondHighlight: List<String> = listOf(),
    fontSize: TextUnit,
    audioPlayer: LocalAudioPlayer
) {

    Row(
        modifier = Modifier.padding(top = 30.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The button glyph stays at 45.sp whatever fontSize is.
        PronunciationMouthWordButton(
            alphabet,
            { audioPlayer.playAudio(alphabet) },
            fontSize = 45.sp,
            padding = 5
        )
        Spacer(modifier = Modifier.width(10.dp))

        // Each listed word is searched for after the end of the previous match
        val firstHighlighted = buildAnnotatedString {
            append(description)
            var startIndex = 0
            wordsToHighlight.forEach { word ->
                val wordStart = description.indexOf(word, startIndex)
                // A word that is not found leaves startIndex unchanged. An empty word matches at
                // startIndex and gives a zero-length span.
                if (wordStart != -1) {
                    val wordEnd = wordStart + word.length
                    // The span uses the Text's own fontSize, so highlighted words differ only in
                    // color and weight.
                    addStyle(SpanStyle(color = colorResource(R.color.yellow_ef8e00), fontSize = fontSize, fontWeight = FontWeight.Black), wordStart, wordEnd)
                    // Search resumes here, so a repeated word marks its next occurrence: "a b a"
                    // with ["a", "a"] styles 0..1, then 4..5. A word listed before an earlier
                    // match in the text is skipped.
                    startIndex = wordEnd
                }
            }
        }

        // The second text applies the same rule, with its own index starting from zero.
        val secondHighlighted = buildAnnotatedString {
            append(secondDescription)
            var startIndex = 0
            secondHighlight.forEach { word ->
                val wordStart = secondDescription.indexOf(word, startIndex)
                if (wordStart != -1) {
                    val wordEnd = wordStart + word.length
                    addStyle(SpanStyle(color = colorResource(R.color.yellow_ef8e00), fontSize = fontSize, fontWeight = FontWeight.Black), wordStart, wordEnd)
                    startIndex = wordEnd
                }
            }
        }

        // Spans from the second text are shifted by description.length. No space is inserted
        // between the two texts.
        val combinedText = firstHighlighted + secondHighlighted

        Text(
            text = combinedText,
            color = Color.DarkGray,
            fontSize = fontSize,
            fontFamily = FontProvider.font2
        )

    }

}
