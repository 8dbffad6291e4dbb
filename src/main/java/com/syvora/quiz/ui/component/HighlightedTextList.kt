/*
 * Builds colored AnnotatedStrings from lists of text pieces, giving one piece the target color and
 * the pieces around it the base color. The first and third functions read indices 1 to 3 and
 * ignore index 0, while the second reads indices 0 to 2. Anything past the last index read is
 * dropped. When isWordType is true, both colors are white, so the pieces look alike.
 */
package com.syvora.quiz.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.syvora.quiz.R

@Composable
fun getHighlightedTextList(texts: List<String>, isWordType: Boolean): AnnotatedString {
    val targetColor = if (isWordType) Color.White else Color.Blue
    val baseColor = if (isWordType) Color.White else Color.Black
    return buildAnnotatedString {
        withStyle(SpanStyle(color = baseColor)) {
            // Index 1 is read without a size check, so a list with fewer than two elements throws
            // IndexOutOfBoundsException. For example, ["q", "The ", "cat", " sat"] with isWordType
            // false gives black "The ", blue "cat" and black " sat".
            append(texts[1])
        }

        if (texts.size >= 3) {
            withStyle(SpanStyle(color = targetColor)) {
                append(texts[2])
            }
        }

        if (texts.size >= 4) {
            withStyle(SpanStyle(color = baseColor)) {
                append(texts[3])
            }
        }
    }
}

@Composable
fun getHighlightedTextList2(texts: List<String>, isWordType: Boolean): AnnotatedString {
    val targetColor = if (isWordType) Color.White else Color.Blue
    val baseColor = if (isWordType) Color.White else Color.Black
    return buildAnnotatedString {
        withStyle(SpanStyle(color = baseColor)) {
            // Here index 0 is the leading piece, so ["The ", "cat"] gives black "The " then blue
            // "cat"; an empty list throws.
            append(texts[0])
        }

        if (texts.size >= 2) {
            withStyle(SpanStyle(color = targetColor)) {
                append(texts[1])
            }
        }

        if (texts.size >= 3) {
            withStyle(SpanStyle(color = baseColor)) {
                append(texts[2])
            }
        }
    }
}

@Composable
fun getHighlightedTextList3(texts: List<String>, isWordType: Boolean): AnnotatedString {
    // When isWordType is false, both colors come from the same resource, so the whole string is
    // one color.
    val targetColor =
        if (isWordType) Color.White else colorResource(id = R.color.button_red_2)
    val baseColor =
        if (isWordType) Color.White else colorResource(id = R.color.button_red_2)
    return buildAnnotatedString {
        withStyle(SpanStyle(color = baseColor)) {
            append(texts[1])
        }

        if (texts.size >= 3) {
            withStyle(SpanStyle(color = targetColor)) {
                append(texts[2])
            }
        }

        if (texts.size >= 4) {
            withStyle(SpanStyle(color = baseColor)) {
                append(texts[3])
            }
        }
    }
}
