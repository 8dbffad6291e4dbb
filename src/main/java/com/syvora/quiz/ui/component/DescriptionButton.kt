/*
 * Draws a raised button as two stacked layers of the same size, both anchored at the top-start
 * corner of a wrapping Box. The front layer is a Material3 Button that holds the caller's content,
 * uses the first color and takes pressClickEffect. The back layer is a plain rounded Box in the
 * second color, styled by boxModifier. With no offset in boxModifier, the side box sits exactly
 * under the face.
 */
package com.syvora.quiz.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.syvora.quiz.R
import com.syvora.quiz.ui.util.pressClickEffect

/**
 * The defaults are dp values cast to Int, so they are just the numbers (0, 10) and (30, 40);
 * contentPadding is turned back into dp, while cornerPercent is used as a percent.
 */
@Composable
fun DescriptionButton(
    onClick: () -> Unit = {},
    width: Dp,
    height: Dp,
    boxModifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    colorIdPair: Pair<Int, Int> = COLOR_ID_PAIR_BLUE,  // Pair(face color, side color).
    contentPadding: Pair<Int, Int> = Pair(0.dp.value.toInt(), 10.dp.value.toInt()),  // Pair(horizontal padding, vertical padding) values
    cornerPercent: Pair<Int, Int> = Pair(30.dp.value.toInt(), 40.dp.value.toInt()),  // as above, use pair values instead of Dp.
    animateMaxY: Float = -20.dp.value,
    enabled: Boolean = true,  // a disabled button also hides the side box.
    content: @Composable
    () -> Unit,
) {
    // colorIdPair must hold color resource ids, not ARGB values, because both entries are resolved
    // through colorResource.
    val buttonColor = colorResource(colorIdPair.first)
    val disabledButtonColor = buttonColor.copy(alpha = 0.5f)  // fade the face color by 50%.
    // RoundedCornerShape(Int) reads its argument as a percent of the size, so the default 40 gives
    // 40% corners, not 40 dp.
    val boxShape: RoundedCornerShape = RoundedCornerShape(cornerPercent.second)
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // zIndex(1f) keeps the face on top; without it the side box, declared later, would draw
        // over it.
        Button(
            onClick = onClick,
            modifier = buttonModifier
                .size(width, height)
                .pressClickEffect(animateMaxY)
                .zIndex(1f),
            enabled = enabled,
            shape = RoundedCornerShape(cornerPercent.first),
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonColor,
                disabledContainerColor = disabledButtonColor,
            ),
            contentPadding = PaddingValues(
                horizontal = contentPadding.first.dp,  // Horizontal padding
                vertical = contentPadding.second.dp,   // Vertical padding
            ),
        ) {
            content.invoke()
        }
        // The box is clipped before painting so its background follows boxShape; when disabled it
        // turns transparent, leaving only the faded face.
        Box(
            modifier = boxModifier
                .size(width, height)
                .clip(boxShape)
                .background(if (enabled) colorResource(colorIdPair.second) else Color.Transparent),
            contentAlignment = Alignment.TopStart,
        ) {}
    }
}

/**
 * Shows a 45 x 40 dp check-icon button with 45% corners on both layers.
 */
@Preview
@Composable
fun PreviewDescriptionButton() {
    DescriptionButton(
        onClick = { },
        width = 45.dp,
        height = 40.dp,
        colorIdPair = COLOR_ID_PAIR_BLUE,
        contentPadding = Pair(0, 0),
        cornerPercent = Pair(45, 45),
        animateMaxY = -12.dp.value,
        content = {
            Image(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .size(30.dp, 25.dp),
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = "",
            )
        },
    )
}
