/*
 * Renders a quiz matching-pair button whose colors and content depend on its state flags. The
 * enabled, isFocused and isUnMatched flags choose a pair of color resource ids, which is passed
 * with the click handler and modifier to AnimatedButton. The content is one of three things: a
 * check icon, a sound icon or bold text. A preview shows three of these states stacked in a
 * column.
 */
package com.syvora.quiz.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.quiz.R

@Composable
fun MatchingPairButton(
    text: AnnotatedString,
    enabled: Boolean,
    isFocused: Boolean,
    isUnMatched: Boolean = true,
    modifier: Modifier,
    isAudio: Boolean = false,
    onClick: () -> Unit = {}
) {

    // Disabled wins over focus: a disabled button always uses the two disabled blue ids. Otherwise
    // a focused button is red when isUnMatched (default true) and blue when not, and an unfocused
    // one is white.
    val colors = if (!enabled) {
        Pair(R.color.button_blue_disabled_1, R.color.button_blue_disabled_2)
    } else if (isFocused) {
        if (isUnMatched) {
            COLOR_ID_PAIR_RED
        } else {
            COLOR_ID_PAIR_BLUE
        }
    } else {
        COLOR_ID_PAIR_WHITE
    }
    AnimatedButton(
        onClick = onClick,
        colorIdPair = colors,
        cornerPercent = Pair(50, 50),
        boxModifier = modifier,
    ) {
        // A fixed 40dp height keeps icon and text buttons the same height, with the 30dp icons or
        // text centred.
        Box(modifier = Modifier.height(40.dp), contentAlignment = Alignment.Center) {
            // The same precedence applies to content: a disabled button shows the check even if
            // isAudio is set, and text appears only when enabled and not audio.
            if (!enabled) {
                Icon(
                    painter = painterResource(R.drawable.check),
                    contentDescription = "Checked",
                    modifier = Modifier.size(30.dp),
                    tint = colorResource(R.color.button_blue_disabled_2),
                )
            } else if (isAudio) {
                // Focused content is white and unfocused content is black, in both the icon and
                // the text branch.
                Icon(
                    painter = painterResource(R.drawable.sound),
                    contentDescription = "Play",
                    modifier = Modifier.size(30.dp),
                    tint = if (isFocused) Color.White else Color.Black,
                )
            } else {
                Text(
                    text = text,
                    color = if (isFocused) Color.White else Color.Black,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.font2,
                )
            }

        }
    }
}

/**
 * Shows an enabled text button, an enabled audio button and a disabled button, all unfocused.
 */
@Preview
@Composable
fun PreviewMatchingPairButton() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MatchingPairButton(
            AnnotatedString("Am"),
            true,
            isFocused = false,
            modifier = Modifier,
        ) {}
        MatchingPairButton(
            AnnotatedString("Am"),
            true,
            isFocused = false,
            modifier = Modifier,
            isAudio = true
        ) {}
        MatchingPairButton(
            AnnotatedString("Am"),
            enabled = false,
            isFocused = false,
            modifier = Modifier,
        ) {}
    }
}
