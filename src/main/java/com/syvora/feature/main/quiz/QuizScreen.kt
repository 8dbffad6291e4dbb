/*
 * Shows a quiz in Compose. On first composition it prepares an interstitial ad and asks the view
 * model to load quiz data chosen by quizType. A progress bar shows while isLoading is true, and
 * then the loaded list goes to QuizPager, whose close callback may show the ad.
 */
package com.syvora.feature.main.quiz

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.syvora.feature.main.screen.MainProgressbar
import com.syvora.util.ads.AdmobUtil

@Composable
fun QuizScreen(
    number: String = "",
    type: String = "",
    unitDocumentId: String = "",
    stepDocumentId: String = "",
    coin: String = "",
    words: String = "",
    sentences: String = "",
    viewModel: QuizViewModel = hiltViewModel(),
    closeListener: () -> Unit,
    quizType : String
){
    val user = viewModel.user.collectAsState().value
    val appInfo = viewModel.appInfo.collectAsState().value
    val context = LocalContext.current as Activity
    val heart = appInfo.heart
    val isLoading = viewModel.isLoading.collectAsState().value
    val quizList = viewModel.quizList.collectAsState().value
    // The page index survives recomposition and is shared with QuizPager, which moves it; the
    // close callback reads it.
    val currentPageIndex = remember{ mutableStateOf(0) }
    BackHandler(true) {
        // Back press is ignored on the quiz screen
    }

    // Keyed on Unit, this runs once per entry into composition, so loading uses user.language as
    // it was then.
    LaunchedEffect(Unit){
        // 전면 광고 준비
        AdmobUtil.initInterstitialAd(context)

        // "testQuiz" and "jumpQuiz" get their own loaders; any other string, including the empty
        // default, loads by type, unit and step ids.
        when(quizType){
            "testQuiz" -> {
                viewModel.getTestQuiz(user.language)
            }
            "jumpQuiz" -> {
                viewModel.getJumpQuizUnit(unitDocumentId, user.language)
            }
            else -> {
                viewModel.getQuiz(type, unitDocumentId, stepDocumentId, user.language)
            }
        }
    }

    if(isLoading){
        MainProgressbar(true) { closeListener() }

    } else {
        // Jump quizzes get a remembered heart counter starting at 5; other types start from
        // appInfo.heart.
        QuizPager(
            viewModel = viewModel,
            number = number,
            user = user,
            heart = if(quizType == "jumpQuiz") remember { mutableIntStateOf(5) } else mutableStateOf(heart),
            coin = coin,
            words = words,
            sentences = sentences,
            currentPageIndex = currentPageIndex,
            quizList = quizList,
            quizType = quizType,
        ) {
            closeListener()
            // Closing at index 3 of a jump quiz shows the ad; closing at index 2, or in any test
            // quiz, does not.
            if(currentPageIndex.value > 2 && quizType != "testQuiz") {
                AdmobUtil.showInterstitialAd(context)
            }
        }
    }
}
