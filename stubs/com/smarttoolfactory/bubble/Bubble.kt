// Stand-in for Compose-Bubble (com.smarttoolfactory.bubble), which is not served: a Modifier that
// draws a rounded speech bubble with its arrow behind the content, with the members the app calls.
package com.smarttoolfactory.bubble

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class BubbleCornerRadius(
    val topStart: Dp,
    val topEnd: Dp,
    val bottomEnd: Dp,
    val bottomStart: Dp
)

/** Where the arrow sits: on the left edge near the bottom, or under the middle of the bottom edge. */
enum class ArrowAlignment { LeftBottom, BottomCenter }

/** HalfTriangle has one edge in line with the bubble's bottom; FullTriangle is symmetric. */
enum class ArrowShape { HalfTriangle, FullTriangle }

class BubbleState(
    val cornerRadius: BubbleCornerRadius,
    val arrowAlignment: ArrowAlignment,
    val arrowShape: ArrowShape
)

private val ARROW_WIDTH = 12.dp
private val ARROW_HEIGHT = 12.dp

/**
 * Draws the bubble (filled with [color], outlined with [border] if given) over the whole element
 * and pads the content by the arrow's size on the arrow's side, so the content stays in the body.
 */
fun Modifier.bubble(
    bubbleState: BubbleState,
    color: Color,
    border: BorderStroke? = null
): Modifier = drawBehind {
    val aw = ARROW_WIDTH.toPx()
    val ah = ARROW_HEIGHT.toPx()
    val r = bubbleState.cornerRadius
    val left = bubbleState.arrowAlignment == ArrowAlignment.LeftBottom
    val bodyLeft = if (left) aw else 0f
    val bodyBottom = if (left) size.height else size.height - ah
    val body = Path().apply {
        addRoundRect(
            RoundRect(
                left = bodyLeft, top = 0f, right = size.width, bottom = bodyBottom,
                topLeftCornerRadius = CornerRadius(r.topStart.toPx()),
                topRightCornerRadius = CornerRadius(r.topEnd.toPx()),
                bottomRightCornerRadius = CornerRadius(r.bottomEnd.toPx()),
                bottomLeftCornerRadius = CornerRadius(r.bottomStart.toPx())
            )
        )
    }
    val arrow = Path().apply {
        if (left) {
            // Base on the body's left edge, just above the bottom-start corner; tip points left.
            val baseBottom = (bodyBottom - r.bottomStart.toPx()).coerceAtLeast(ah)
            moveTo(bodyLeft + 1f, baseBottom - ah)
            lineTo(bodyLeft + 1f, baseBottom)
            lineTo(0f, if (bubbleState.arrowShape == ArrowShape.FullTriangle) baseBottom - ah / 2 else baseBottom)
        } else {
            // Base on the body's bottom edge around the centre; tip points down.
            val cx = size.width / 2
            moveTo(cx - aw / 2, bodyBottom - 1f)
            lineTo(cx + aw / 2, bodyBottom - 1f)
            lineTo(if (bubbleState.arrowShape == ArrowShape.FullTriangle) cx else cx - aw / 2, size.height)
        }
        close()
    }
    val outline = Path().apply { op(body, arrow, PathOperation.Union) }
    drawPath(outline, color)
    if (border != null) drawPath(outline, border.brush, style = Stroke(border.width.toPx()))
}.then(
    if (bubbleState.arrowAlignment == ArrowAlignment.LeftBottom) Modifier.padding(start = ARROW_WIDTH)
    else Modifier.padding(bottom = ARROW_HEIGHT)
)
