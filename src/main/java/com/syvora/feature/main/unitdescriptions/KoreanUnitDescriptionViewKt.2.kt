package com.syvora.feature.main.unitdescriptions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.feature.main.R
import com.syvora.feature.main.util.LocalAudioPlayer
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW

/**
 * Shows a tappable sentence card with optional highlighted words and an optional meaning line.
 */
@Composable
private fun sentenceAndPlayer(
    text: String,
    wordsToHighlight: List<String> = listOf(),
    meaning: String = "",
    audioPlayer: LocalAudioPlayer
) {
    // Tapping anywhere on the card plays the whole sentence text, not only the highlighted words.
    AnimatedButton(
        onClick = { audioPlayer.playAudio(text) },
        modifier = Modifier.fillMaxWidth(),
        backgroundColorIdPair = COLOR_ID_PAIR_YELLOW,
        firstShadowColors = Pair(0, 15),
        cornerRadius = Pair(30, 30),
        shadowOffset = -15f
    ) {
        Box {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val annotated = buildAnnotatedString {
                    append(text)

                    // Each word is searched for after the end of the previous match.
                    var typingIndex = 0
                    wordsToHighlight.forEach { word ->
                        val startIndex = text.indexOf(word, typingIndex)
                        // A word not found after typingIndex is skipped and leaves typingIndex
                        // unchanged, so later words still search from the last match.
                        if (startIndex != -1) {
                            addStyle(
                                SpanStyle(
                                    color = colorResource(id = R.color.yellow_ef8e00),
                                    fontSize = 21.sp,
                                    fontWeight = FontWeight.Black
                                ),
                                start = startIndex,
                                end = startIndex + word.length
                            )
                            // Advancing past the match lets a repeated word style its next
                            // occurrence: in text "a b a" with ["a", "a"], ranges 0..1 and then
                            // 4..5 are styled. Words must therefore be listed in the order they
                            // appear in the text.
                            typingIndex = startIndex + word.length
                        }
                    }
                }
                Text(
                    text = annotated,
                    style = TextStyle(
                        fontSize = 21.sp,
                        fontWeight = FontWeight.Black,
                        color = colorResource(id = R.color.brown_7D5345),
                        textAlign = TextAlign.Center
                    )
                )
                // An empty meaning, the default, shows no second line.
                if (meaning != "") {
                    Text(
                        text = meaning,
                        modifier = Modifier.padding(horizontal = 25.dp),
                        style = TextStyle(
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                            color = colorResource(id = R.color.brown_7D5345),
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
            // The sound icon is drawn over the text column in the bottom-end corner, shifted 20dp
            // inward, and has no content description.
            Image(
                painter = painterResource(id = com.syvora.quiz.R.drawable.sound),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.BottomEnd)
                    .offset(x = (-20).dp)

            )
        }
    }
    // The spacer sits outside the button, so every sentence card is followed by a 20dp gap.
    Spacer(modifier = Modifier.height(20.dp))
}
