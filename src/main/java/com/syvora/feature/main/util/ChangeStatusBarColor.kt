package com.syvora.feature.main.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syvora.feature.main.MainViewModel

@Composable
fun ChangeStatusBarColor(
    color: Color,
    contentColor: Color,
    viewModel: MainViewModel,
    content: @Composable () -> Unit,
) {
    val systemUiController = rememberSystemUiController()

    // Keyed on color and contentColor, so a change to either re-runs this and the view
    // model gets the new value.
    LaunchedEffect(color, contentColor) {
        viewModel.setStatusBarColor(color)
        viewModel.setPetContentColor(contentColor)
    }

    SideEffect {
        // White, or luminance above 0.5, counts as light, so dark status bar icons stay readable.
        val useDarkIcons: Boolean = (color == Color.White || color.luminance() > 0.5)
        systemUiController.setStatusBarColor(color, darkIcons = useDarkIcons)
    }

    content() // 전달받은 Composable 함수를 호출
}

@Composable
fun ChangeStatusBarColor(
    color: Color,
    content: @Composable () -> Unit,
) {
    val systemUiController = rememberSystemUiController()

    SideEffect {
        val useDarkIcons: Boolean = (color == Color.White || color.luminance() > 0.5)
        systemUiController.setStatusBarColor(color, darkIcons = useDarkIcons)
    }

    content() // 전달받은 Composable 함수를 호출
}
