package com.syvora.feature.main.quiz

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Registers QuizScreen for a step quiz under QuizRoute's path. The pattern is built by
 * detailRoute with each argument name as its placeholder, so it matches the routes navigated to.
 */
fun NavGraphBuilder.addQuizScreen(closeListener: () -> Unit) {
    composable(
        route = QuizRoute.detailRoute(
            "{${QuizRoute.number}}", "{${QuizRoute.type}}", "{${QuizRoute.unitDocumentId}}",
            "{${QuizRoute.stepDocumentId}}", "{${QuizRoute.coin}}", "{${QuizRoute.words}}", "{${QuizRoute.sentences}}"
        )
    ) { entry ->
        val arguments = entry.arguments
        QuizScreen(
            number = arguments?.getString(QuizRoute.number) ?: "",
            type = arguments?.getString(QuizRoute.type) ?: "",
            unitDocumentId = arguments?.getString(QuizRoute.unitDocumentId) ?: "",
            stepDocumentId = arguments?.getString(QuizRoute.stepDocumentId) ?: "",
            coin = arguments?.getString(QuizRoute.coin) ?: "",
            words = arguments?.getString(QuizRoute.words) ?: "",
            sentences = arguments?.getString(QuizRoute.sentences) ?: "",
            closeListener = closeListener,
            quizType = "quiz"
        )
    }
}

/**
 * Registers QuizScreen for a jump quiz under JumpQuizRoute's path.
 */
fun NavGraphBuilder.addJumpQuizScreen(closeListener: () -> Unit) {
    composable(route = JumpQuizRoute.detailRoute("{${JumpQuizRoute.unitDocumentId}}")) { entry ->
        QuizScreen(
            unitDocumentId = entry.arguments?.getString(JumpQuizRoute.unitDocumentId) ?: "",
            closeListener = closeListener,
            quizType = "jumpQuiz"
        )
    }
}
