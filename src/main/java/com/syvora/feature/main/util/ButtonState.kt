/*
 * Enumerates the two press states a button can be in: Pressed or Idle.
 */
package com.syvora.feature.main.util

enum class ButtonState {
    Pressed,
    Idle
}
