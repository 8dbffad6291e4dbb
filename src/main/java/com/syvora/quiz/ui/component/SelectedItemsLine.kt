/*
 * Shows the chosen items as tappable chips in a wrapping row laid over white ruled lines.
 * SelectedItemsLine turns each pair's text into a chip inside a FlowRow. Tapping a chip sets that
 * pair's MutableState flag to false and removes the pair from the shared SnapshotStateList, which
 * recomposes the row. SoundQuizWhiteLines, stacked in the same Box, draws lines in the gaps
 * between chip rows. The caller owns the list and the flags, so anything reading a flag sees the
 * item as no longer chosen.
 */
package com.syvora.quiz.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalLayoutApi::class)
@Composable
public fun SelectedItemsLine(
    lineElementPairList: SnapshotStateList<Pair<String, MutableState<Boolean>>>,
    drawUpperLine: Boolean = false
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(94.dp)
    ) {
        // With an empty list the FlowRow is skipped and only the ruled lines are drawn.
        if (lineElementPairList.isNotEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.Start),
                verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.Top),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(116.dp),
                maxItemsInEachRow = Int.MAX_VALUE,
            ) {
                // The click lambda looks the pair up by index i when the tap happens. It clears
                // the flag before removing the pair, because after removal index i points at the
                // next pair or past the end.
                lineElementPairList.forEachIndexed { i, value ->
                    SoundQuizLineText(
                        text = lineElementPairList[i].first,
                        onClick = {
                            lineElementPairList[i].second.value = false
                            lineElementPairList.remove(element = lineElementPairList[i])
                        },
                        backgroundColor = Color.White,
                        contentColor = Color.Black
                    )
                }
            }
        }
        // Declared after the FlowRow, so the Box draws the lines over the chips. The 5dp spacing
        // matches the FlowRow's vertical gap, and drawUpperLine is passed as the fifth argument by
        // position.
        SoundQuizWhiteLines(
            modifier = Modifier,
            buttonHeight = 40.dp,
            verticalSpacing = 5.dp,
            strokeWidth = 2.dp,
            drawUpperLine
        )
    }
}

@Composable
fun SoundQuizWhiteLines(
    modifier: Modifier,
    buttonHeight: Dp,
    verticalSpacing: Dp,
    strokeWidth: Dp,
    drawUpperLine: Boolean = false
) {
    // Canvas does not clip its drawing by default, so lines at negative y or below 60dp still
    // show.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
    ) {
        // toPx uses the current density, so the line positions follow the screen's scale.
        val buttonHeightPx = buttonHeight.toPx()
        val verticalSpacingPx = verticalSpacing.toPx()
        val strokeWidthPx = strokeWidth.toPx()

        // Half a gap above the first row: -2.5dp with 5dp spacing, above the canvas top.
        var upperLineYOffset = -(verticalSpacingPx / 2)
        // Midway in the gap after row one: 40 + 2.5 = 42.5dp.
        val y1 = (buttonHeightPx + verticalSpacingPx / 2)
        // Midway in the gap after row two: 40 + 42.5 + 5 = 87.5dp, past the 60dp canvas height.
        val y2 = (buttonHeightPx + y1 + verticalSpacingPx)

        if (drawUpperLine) {
            drawLine(
                color = Color.White,
                start = Offset(x = 0f, y = upperLineYOffset),
                end = Offset(x = size.width, y = upperLineYOffset),
                strokeWidth = strokeWidthPx
            )
        }
        // This line sits at y1, 42.5dp, between the first and second chip rows.
        drawLine(
            color = Color.White,
            start = Offset(x = 0f, y = (buttonHeightPx + verticalSpacingPx / 2)),
            end = Offset(x = size.width, y = (buttonHeightPx + verticalSpacingPx / 2)),
            strokeWidth = strokeWidthPx
        )

        // This line sits at y2, 87.5dp, below the second chip row.
        drawLine(
            color = Color.White,
            start = Offset(x = 0f, y = y2),
            end = Offset(x = size.width, y = y2),
            strokeWidth = strokeWidthPx
        )
    }
}
