package com.syvora.feature.main.quiz

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.syvora.feature.main.R
import com.syvora.util.TextSet

// The quiz level result screen.
// It lays out the animated progress, the score row and the learned-items info row.
@Composable
fun QuizLevelResult(
    progress: Float,
    score: Int,
    words: String,
    sentences: String,
    textSet: Map<String, String> = emptyMap()
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // On first composition this starts at progress itself. Later changes animate over 500 ms
        // from the current value.
        val xpProgress by animateFloatAsState(progress, tween(500, easing = FastOutSlowInEasing), label = "")
        ExpRow(xpProgress)
        Spacer(Modifier.height(25.dp))
        ScoreRow(score, textSet)
        Spacer(Modifier.height(25.dp))
        // The row is skipped only when both strings are exactly "0". Inside, each is parsed with
        // toInt(), which throws on text that is not an integer. For words "3" and sentences "1"
        // the text is YOU_LEARN, highlighted "3", WORDS_AND, AND, highlighted "1",
        // SENTENCE_IN_THE_STEP.
        if (words != "0" || sentences != "0") {

            val info = buildAnnotatedString {
                append(TextSet.value(textSet, "YOU_LEARN"))
                if (words.toInt() != 0) {
                    withStyle(style = SpanStyle(color = colorResource(R.color.yellow_E2792E))) {
                        append(words)
                    }
                }
                if (words.toInt() != 0) {
                    // A count of 1 takes the singular text and anything above 1 the plural.
                    if (words.toInt() > 1) append(TextSet.value(textSet, "WORDS_AND"))
                    else append(TextSet.value(textSet, "WORD_AND"))
                }
                // AND is added only when both counts are nonzero, between the word part and the
                // sentence count.
                if (words.toInt() != 0 && sentences.toInt() != 0) {
                    append(TextSet.value(textSet, "AND"))
                }
                if (sentences.toInt() != 0) {
                    withStyle(style = SpanStyle(color = colorResource(R.color.yellow_E2792E))) {
                        append(sentences)
                    }
                }
                if (sentences.toInt() != 0) {
                    if (sentences.toInt() > 1) append(TextSet.value(textSet, "SENTENCES_IN_THE_STEP"))
                    else append(TextSet.value(textSet, "SENTENCE_IN_THE_STEP"))
                }
            }
            InfoRow(R.drawable.flash_card, info)
        }
    }
}
