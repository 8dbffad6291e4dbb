/*
 * Draws a clickable text label as two stacked rounded layers in a top-start Box, which gives it a
 * raised look. The gray back layer is 42dp tall and the coloured front layer is 38dp, so 4dp of
 * gray shows below the front. Both layers lay out the same text with the same horizontal padding,
 * so they get the same width. Only the front layer takes clicks.
 */
package com.syvora.quiz.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.quiz.R

@Composable
fun SoundQuizLineText(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    contentColor: Color = Color.Black,
    padding: Dp = 6.dp,
    cornerPercent: Int = 30
) {
    // Remembered so the clickable keeps the same interaction source across recompositions.
    val interactionSourceUp = remember { MutableInteractionSource() }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Back layer: its copy of the text only sizes the width to match the front layer. With
        // cornerPercent 30 on a 42dp height, the corner radius is about 12.6dp.
        Column(
            modifier = Modifier
                .height(42.dp)
                .background(
                    colorResource(R.color.gray_E6E6E6),
                    RoundedCornerShape(cornerPercent)
                )
                .padding(padding)
        ) {
            // Pushes the hidden copy of the text down 4dp, roughly where the front text sits.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = text,
                color = contentColor,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.font2
            )
        }
        // Front layer: it is drawn after the back layer, so it covers that layer's top 38dp.
        // Setting indication to null gives no ripple or other press effect on click.
        Column(
            modifier = Modifier
                .height(38.dp)
                .background(
                    backgroundColor,
                    RoundedCornerShape(cornerPercent)
                )
                .clickable(
                    interactionSource = interactionSourceUp,
                    indication = null,
                    onClick = onClick
                ).padding(horizontal = padding)
        ) {
            // The equal weights above and below the text centre it vertically in the 38dp height.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = text,
                color = contentColor,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.font2
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewSoundQuizLineText() {
    SoundQuizLineText(text = "Hello", onClick = {}, padding = 8.dp)
}
