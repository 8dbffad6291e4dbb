/*
 * Builds the Compose navigation graph, starting at splash, and turns each screen's callbacks into
 * NavHostController moves. Splash and intro pop themselves before navigating, so Back never
 * returns to them. Main screen events become quiz routes, and the quiz screens pop back and clear
 * the quiz flag on the shared MainViewModel.
 */
package com.syvora.feature.main.navigator

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.syvora.feature.main.MainViewModel
import com.syvora.feature.main.intro.IntroScreen
import com.syvora.feature.main.quiz.JumpQuizRoute
import com.syvora.feature.main.quiz.QuizRoute
import com.syvora.feature.main.quiz.QuizScreen
import com.syvora.feature.main.quiz.addJumpQuizScreen
import com.syvora.feature.main.quiz.addQuizScreen
import com.syvora.feature.main.splash.SplashScreen

@Composable
fun MainNavHost(
    navController: NavHostController,
    mainViewModel: MainViewModel,
) {
    NavHost(
        navController = navController,
        startDestination = "splash"
    ) {
        composable("splash") {
            // Popping first drops splash from the back stack, so Back from main or intro leaves
            // the graph instead of showing splash again.
            SplashScreen(
                mainListener = {
                    navController.popBackStack()
                    navController.navigate("main")
                },
                introListener = {
                    navController.popBackStack()
                    navController.navigate("intro")
                }
            )
        }
        composable("intro") {
            IntroScreen(
                completeListener = {
                    navController.popBackStack()
                    navController.navigate("main")
                },
                testQuizListener = {
                    navController.popBackStack()
                    navController.navigate("testQuiz")
                }
            )
        }
        // detailRoute takes only strings, so stepNumber, coin, words and sentences are converted
        // with toString before being put into the route.
        addMainScreen(
            viewModel = mainViewModel,
            quizListener = { navController.navigate(
                QuizRoute.detailRoute(
                    number = it.stepNumber.toString(),
                    type = it.type,
                    unitDocumentId = it.unitDocumentId,
                    stepDocumentId = it.stepDocumentId,
                    coin = it.coin.toString(),
                    words = it.words.toString(),
                    sentences = it.sentences.toString()
                )
            )
            },
            jumpQuizListener = { navController.navigate(JumpQuizRoute.detailRoute(it)) }
        )
        // Closing a quiz pops back to the screen below and resets the quiz status on the same view
        // model that main uses.
        addQuizScreen {
            navController.popBackStack()
            mainViewModel.setQuizStatus(false)
        }
        addJumpQuizScreen {
            navController.popBackStack()
            mainViewModel.setQuizStatus(false)
        }
        // Intro popped itself before opening this, so a plain pop would leave an empty stack;
        // closing instead pops and navigates to main.
        composable("testQuiz") {
            QuizScreen(
                closeListener = {
                    navController.popBackStack()
                    navController.navigate("main")
                },
                quizType = "testQuiz"
            )
        }
    }
}
