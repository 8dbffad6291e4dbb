/*
 * Composables that render description text in three styles: a blue black-weight title, a body
 * paragraph on a full-width background, and a large black title. The two highlighting composables
 * build an annotated string from the whole text, then add a span style over each listed word they
 * find. Words are matched in list order, and each search starts where the previous match ended, so
 * a listed word that occurs only before an earlier match is left unstyled.
 */
package com.syvora.feature.main.unitdescriptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.unit.sp
import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider

/**
 * Holds no state, so any instance renders the same output.
 */
class DescriptionTextManager {
    @Composable
    fun TitleText(text: String, fontSize: TextUnit) {
        Text(
            text = text,
            color = colorResource(id = com.syvora.quiz.R.color.button_blue_1),
            fontSize = fontSize,
            fontWeight = FontWeight.Black,
            fontFamily = FontProvider.font2
        )
    }

    /**
     * The highlight spans always use FontWeight.Black, whatever fontWeight sets for the rest of
     * the text; the highlight colour default is read from a resource during composition.
     */
    @Composable
    fun NormalText(
        text: String,
        wordsToHighlight: List<String> = emptyList(),
        highlightTextColor: Color = colorResource(id = R.color.yellow_ef8e00),
        fontWeight: FontWeight = FontWeight.Medium,
        backgroundColor: Color = Color.White,
        fontSize: TextUnit
    ) {
        val annotatedString = buildAnnotatedString {
            append(text)
            // Each word is searched for after the end of the previous match
            var lastIndex = 0
            for (word in wordsToHighlight) {
                // Example: text "a b a" with words ["a", "a"] styles index 0, moves lastIndex to
                // 1, then finds the second "a" at 4. A word that is not found is skipped and
                // lastIndex stays where it was.
                val startIndex = text.indexOf(word, lastIndex)
                if (startIndex != -1) {
                    addStyle(
                        style = SpanStyle(
                            color = highlightTextColor,
                            fontSize = fontSize,
                            fontWeight = FontWeight.Black
                        ), start = startIndex, end = startIndex + word.length
                    )
                    lastIndex = startIndex + word.length
                }
            }
        }

        // The background fills the full width behind the text, and the text sits at the top start.
        Box(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Dark gray is the base colour; the spans override it only inside highlighted ranges.
            Text(
                text = annotatedString,
                color = Color.DarkGray,
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = FontProvider.font2
            )
        }
    }

    @Composable
    fun LargeTitleText(text: String, wordsToHighlight: List<String> = emptyList()) {
        val annotatedString = buildAnnotatedString {
            append(text)
            // Each word is searched for after the end of the previous match
            var lastIndex = 0
            for (word in wordsToHighlight) {
                val startIndex = text.indexOf(word, lastIndex)
                if (startIndex != -1) {
                    // Here the highlight changes only the colour, because its 23.sp size equals
                    // the base size below.
                    addStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.yellow_ef8e00), fontSize = 23.sp
                        ), start = startIndex, end = startIndex + word.length
                    )
                    lastIndex = startIndex + word.length
                }
            }
        }
        Text(
            text = annotatedString,
            color = Color.Black,
            fontSize = 23.sp,
            fontWeight = FontWeight.Black,
            fontFamily = FontProvider.font2
        )
    }
}
