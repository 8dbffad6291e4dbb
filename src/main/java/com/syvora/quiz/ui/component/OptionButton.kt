/*
 * Draws a full-width option as an AnimatedButton that holds bold 20sp text in FontProvider.font2.
 * The two overloads differ only in whether the text is an AnnotatedString or a plain String. Both
 * fix the outer padding, content padding and animateMaxY, so every option shares one size and
 * motion, and both pass onCheck straight through as AnimatedButton's first argument.
 */
package com.syvora.quiz.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Overload for styled text: colors set on spans, such as those from PronunciationAnnotatedString,
 * take precedence, and textColor applies only where a span sets none.
 */
@Composable
fun OptionButton(
    text: AnnotatedString,
    colorIdPair: Pair<Int, Int> = COLOR_ID_PAIR_WHITE,
    textColor: Color = Color.Black,
    onCheck: () -> Unit = {},
) {
    // Padding goes on the outer box, not the button, so stacked options keep an 8dp vertical gap.
    AnimatedButton(
        onCheck,
        boxModifier = Modifier
            .padding(vertical = 8.dp, horizontal = 2.dp)
            .fillMaxWidth(),
        buttonModifier = Modifier.fillMaxWidth(),
        colorIdPair = colorIdPair,
        contentPadding = Pair(0, 10),
        animateMaxY = ANIMATE_MAXY_BIG
    ) {
        Text(
            text = text, color = textColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Black,
            fontFamily = FontProvider.font2
        )
    }
}

/**
 * Plain-String copy of the overload above; change its arguments together with that one so both
 * kinds of option look alike.
 */
@Composable
fun OptionButton(
    text: String,
    colorIdPair: Pair<Int, Int> = COLOR_ID_PAIR_WHITE,
    textColor: Color = Color.Black,
    onCheck: () -> Unit = {},
) {
    AnimatedButton(
        onCheck,
        boxModifier = Modifier
            .padding(vertical = 8.dp, horizontal = 2.dp)
            .fillMaxWidth(),
        buttonModifier = Modifier.fillMaxWidth(),
        colorIdPair = colorIdPair,
        contentPadding = Pair(0, 10),
        animateMaxY = ANIMATE_MAXY_BIG

    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Black,
            fontFamily = FontProvider.font2
        )
    }
}
