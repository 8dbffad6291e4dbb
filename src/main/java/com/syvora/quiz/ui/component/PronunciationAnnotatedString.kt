/*
 * Turns a PronunciationItem into a single-span AnnotatedString whose text and background colors
 * show whether the item is pronounced, blanked or plain.
 */
package com.syvora.quiz.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.syvora.quiz.R
import com.syvora.quiz.domain.model.PronunciationItem

@Composable
fun PronunciationAnnotatedString(
    item: PronunciationItem,
    whiteWhenBlanked: Boolean = true,
): AnnotatedString {

    val builder = AnnotatedString.Builder()
    // isPronounced is checked first, so a pronounced item shows blue even if blanked. An
    // unpronounced blanked item gets white text, or gray when whiteWhenBlanked is false.
    val textColor = if (item.isPronounced)
        colorResource(R.color.button_blue_1) else if (!item.isBlanked) Color.Black else if (whiteWhenBlanked) Color.White else Color.Gray

    // A blanked item keeps a gray background until pronounced, so with whiteWhenBlanked false its
    // gray text is hidden on gray.
    val bgColor = if (item.isPronounced || !item.isBlanked)
        Color.Transparent else Color.Gray
    builder.withStyle(
        SpanStyle(
            textColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            background = bgColor
        )
    ) {
        // The whole text takes one style, so an empty text gives an empty string.
        append(item.text)
    }
    return builder.toAnnotatedString()
}
