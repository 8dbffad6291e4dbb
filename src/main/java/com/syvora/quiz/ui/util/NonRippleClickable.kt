/*
 * Two Modifier extensions that react to touch without a ripple. nonRippleClickable calls onClick
 * through clickable with no indication. pressClickEffect keeps a ButtonState across recompositions
 * and draws the element maxY pixels up while Idle, animating it to 0 while Pressed. Its
 * pointerInput block is keyed on that state, so each change restarts the block to wait for the
 * opposite event.
 */
package com.syvora.quiz.ui.util

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

// 이펙트 제거한 클릭 이벤트
fun Modifier.nonRippleClickable(onClick: () -> Unit) = composed {
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = null // 리플 효과 제거
    ) {
        onClick()
    }
}

// 누르면 버튼이 아래로 내려가는 효과
fun Modifier.pressClickEffect(
    maxY: Float = -30f,
) =  composed {
    val buttonState = remember { mutableStateOf(ButtonState.Idle) }
    val transition = animateFloatAsState(
        targetValue = if (buttonState.value == ButtonState.Pressed) 0f else maxY,
        label = "",
    )
    val interactionSource = remember { MutableInteractionSource() }
    this
        .graphicsLayer {
            // With the default maxY of -30, the element sits 30 pixels above its layout position
            // and drops to it on press.
            translationY = transition.value
        }
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {

            }
        )
        .pointerInput(buttonState.value) {
            awaitPointerEventScope {
                if (buttonState.value != ButtonState.Pressed) {
                    // Consumed downs are accepted, because the clickable above may consume them
                    // first.
                    awaitFirstDown(requireUnconsumed = false)
                    buttonState.value = ButtonState.Pressed
                } else {
                    waitForUpOrCancellation()
                    // An up or a cancel resets to Idle, so a drag off the element also lifts it
                    // back.
                    buttonState.value = ButtonState.Idle
                }
            }
        }
}
