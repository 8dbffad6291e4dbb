package com.syvora.quiz.ui.util

/**
 * Drives pressClickEffect: Pressed animates the offset to 0, Idle back to maxY.
 */
enum class ButtonState {
    Pressed, // 버튼이 눌려졌을 때
    Idle     // 기본 상태
}
