/*
 * Registers the main destination under MainRoute.route and passes the shared view model and both
 * quiz callbacks unchanged to MainScreen.
 */
package com.syvora.feature.main.navigator

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.syvora.domain.model.Step
import com.syvora.feature.main.MainViewModel
import com.syvora.feature.main.screen.MainScreen

fun NavGraphBuilder.addMainScreen(
    viewModel: MainViewModel,
    quizListener: (Step) -> Unit,
    jumpQuizListener: (String) -> Unit
) {
    composable(route = MainRoute.route) {
        MainScreen(viewModel, quizListener, jumpQuizListener)
    }
}
