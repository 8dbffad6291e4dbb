/*
 * Renders a Material3 button stacked over a backing box of the same size, so the button shows a
 * second, bottom colour behind it. A SubcomposeLayout measures the button first and then uses its
 * measured width and height to size the box, so the box follows whatever size the content gives
 * the button. In each colour and corner pair, the first value styles the button and the second
 * styles the backing box. The constants are preset values for these parameters.
 */
package com.syvora.quiz.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.syvora.quiz.R
import com.syvora.quiz.ui.util.pressClickEffect

// 빅사이즈 버튼
const val ANIMATE_MAXY_BIG = -20f
/**
 * The button corners are 20 percent and the backing box corners are 25 percent, because
 * RoundedCornerShape reads an Int as a percentage.
 */
val CORNER_PERCENT_BIG = Pair(20, 25)

// 컬러 팔레트
val COLOR_ID_PAIR_WHITE = Pair(R.color.white_FAFAFA, R.color.gray_E6E6E6)
/**
 * The first entry is the button's container colour and the second is the colour of the box behind
 * it.
 */
val COLOR_ID_PAIR_BLUE = Pair(R.color.button_blue_1, R.color.button_blue_2)
val COLOR_ID_PAIR_RED = Pair(R.color.button_red_1, R.color.button_red_2)
val COLOR_ID_PAIR_YELLOW = Pair(R.color.button_yellow_1, R.color.button_yellow_2)

@Composable
fun AnimatedButton(
    onClick: () -> Unit = {},
    boxModifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    colorIdPair: Pair<Int, Int> = COLOR_ID_PAIR_WHITE,
    contentPadding: Pair<Int, Int> = Pair(0, 10),
    cornerPercent: Pair<Int, Int> = Pair(30, 40),
    animateMaxY: Float = ANIMATE_MAXY_BIG,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    // Only the first colour id is resolved here; the backing colour is resolved inside its own
    // slot.
    val basicColor = colorResource(colorIdPair.first)
    // This colour is used as the container colour while enabled is false.
    val disabledColor = basicColor.copy(alpha = 0.5f)
    // Every parameter read inside the policy is a remember key, so passing a new onClick or
    // content lambda instance builds a new measure policy.
    SubcomposeLayout(
        modifier = boxModifier,
        measurePolicy = remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(
            cornerPercent,
            basicColor,
            disabledColor,
            contentPadding,
            buttonModifier,
            animateMaxY,
            onClick,
            enabled,
            content,
            colorIdPair
        ) {
            { constraints: Constraints ->

                val buttonPlaceable =
                    subcompose(slotId = "Button") {
                        // This shape only affects the button; the box gets its own corner percent
                        // later.
                        val shape = RoundedCornerShape(cornerPercent.first)
                        val buttonColor = ButtonDefaults.buttonColors(
                            containerColor = basicColor,
                            disabledContainerColor = disabledColor
                        )
                        // With the default Pair(0, 10), the padding is 0dp horizontally and 10dp
                        // vertically.
                        val paddingValues = PaddingValues(
                            horizontal = contentPadding.first.dp,
                            vertical = contentPadding.second.dp
                        )
                        // The zIndex of 1f on top of the placement order keeps the button drawn
                        // above the backing box.
                        Button(
                            modifier = buttonModifier
                                .pressClickEffect(maxY = animateMaxY)
                                .zIndex(1f),
                            onClick = onClick,
                            enabled = enabled,
                            shape = shape,
                            colors = buttonColor,
                            contentPadding = paddingValues,
                            content = { content() }
                        )
                    }.first().measure(constraints)

                // 버튼 뒤에 같은 크기로 깔리는 바닥 색 박스
                val boxPlaceable = subcompose(slotId = "Box") {
                    // When the button is disabled, the backing box is transparent, so only the
                    // faded button shows.
                    val bottomColor = if (enabled) colorResource(colorIdPair.second) else Color.Transparent
                    // The button's measured pixel size is converted to dp here. For example, a
                    // 300x120 px button gives a box of the same 300x120 px.
                    Box(
                        modifier = Modifier
                            .size(
                                width = buttonPlaceable.width.toDp(),
                                height = buttonPlaceable.height.toDp(),
                            )
                            .clip(RoundedCornerShape(cornerPercent.second))
                            .background(bottomColor),
                    )
                }.first().measure(constraints)

                // The layout is the button's size, so the box adds nothing to the space the
                // component takes.
                layout(buttonPlaceable.width, buttonPlaceable.height) {
                    // Both children are placed at the origin and the box goes first, so the button
                    // is drawn over it.
                    boxPlaceable.placeRelative(0, 0)
                    buttonPlaceable.placeRelative(0, 0)
                }
            }
        }
    )
}
