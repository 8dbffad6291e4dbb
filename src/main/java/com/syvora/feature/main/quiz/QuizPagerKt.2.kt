package com.syvora.feature.main.quiz

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.domain.model.Quiz
import com.syvora.domain.model.User
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_BLUE
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_RED
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW
import com.syvora.quiz.ui.view.isUsingCheckMode
import com.syvora.util.TextSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The action button shown under a quiz and the handler that moves to the
// next page or finishes the quiz.
@Composable
fun QuizActionButton(
    isLast: Boolean,
    buttonColorPair: Pair<Int, Int>,
    nextListener: () -> Unit,
    enabled: Boolean,
    isCheckMode: Boolean = false,
    textSet: Map<String, String>,
) {
    // Check mode wins over the last-page label.
    val text = when {
        isCheckMode -> TextSet.value(textSet, "CHECK")
        isLast -> TextSet.value(textSet, "DONE")
        else -> TextSet.value(textSet, "NEXT")
    }

    val bgColor = when (buttonColorPair) {
        COLOR_ID_PAIR_BLUE -> colorResource(id = com.syvora.quiz.R.color.correct_bg)
        COLOR_ID_PAIR_RED -> colorResource(id = com.syvora.quiz.R.color.incorrect_bg)
        else -> Color.White
    }

    Box(
        modifier = Modifier.background(bgColor),
        contentAlignment = Alignment.TopStart,
    ) {
        AnimatedButton(
            onClick = nextListener,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(vertical = 15.dp),
            buttonPadding = Modifier.fillMaxWidth(),
            buttonColorPair = buttonColorPair,
            shadowOffset = Pair(25, 25),
            rotation = -10f,
            enabled = enabled,
        ) {
            // Black text only on the yellow pair; every other pair uses white.
            val textColor = if (buttonColorPair == COLOR_ID_PAIR_YELLOW) Color.Black else Color.White
            Text(
                text = text,
                color = if (enabled) textColor else textColor.copy(alpha = 0.5f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Black,
                fontFamily = FontProvider.font2,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
fun onNextButtonClicked(
    pagerState: PagerState,
    number: String,
    quizList: List<Quiz>,
    viewModel: QuizViewModel,
    user: User,
    coin: String,
    words: String,
    sentences: String,
    closeListener: () -> Unit,
    isCheckMode: MutableState<Boolean>,
    isActionButtonEnabled: MutableState<Boolean>,
    checkPressed: MutableState<Boolean>,
    nextButtonColorPair: MutableState<Pair<Int, Int>>,
    coroutineScope: CoroutineScope,
    correctQuizNumber: Int,
    quizType: String,
    isSkipBtnClicked: MutableState<Boolean>,
    isAudioPlaying: MutableState<Boolean>,
    currentPageIndex: MutableState<Int>
) {
    // Check 모드일 때는 정답 확인만 토글
    if (isActionButtonEnabled.value && isCheckMode.value) {
        // Set before the else branch clears check mode, so a press while enabled both confirms the
        // answer and ends check mode.
        checkPressed.value = true
    }

    // A press in check mode only leaves check mode (else branch); the next press then advances or
    // finishes.
    if (!isCheckMode.value) {
        // 마지막 퀴즈 완료 처리
        if (pagerState.currentPage == quizList.size - 1) {
            if (quizType == "jumpQuiz") {
                // Score is the share of correct answers scaled to 0..1000, e.g. 7 of 10 correct
                // gives 700. This branch needs a non-empty list, since currentPage is never -1, so
                // the division never sees zero.
                viewModel.openNewUnit(user, (correctQuizNumber.toDouble() / quizList.size * 1000).toInt())
            } else if (quizType == "testQuiz") {
                viewModel.openAlphabetUnit(user, (correctQuizNumber.toDouble() / quizList.size * 1000).toInt())
            } else {
                // number must parse as an Int or this throws NumberFormatException.
                viewModel.finishQuiz(number.toInt(),
                                     user,
                                     coin,
                                     words,
                                     sentences,
                                     (correctQuizNumber.toDouble() / quizList.size * 1000).toInt())
            }
        }

        // 다음 페이지로 이동 (또는 종료)
        coroutineScope.launch {
            isAudioPlaying.value = true
            val nextPage = pagerState.currentPage + 1
            isSkipBtnClicked.value = false

            // Past the last pager page nothing scrolls; the current index is kept and the screen
            // closes.
            if (nextPage == pagerState.pageCount) {
                currentPageIndex.value = pagerState.currentPage
                closeListener()
                return@launch
            }

            nextButtonColorPair.value = COLOR_ID_PAIR_YELLOW

            // The pager may have more pages than quizzes, so the list is indexed only for pages
            // that hold a quiz.
            if (nextPage < quizList.size) {
                isActionButtonEnabled.value = false
                // A quiz that needs checking starts its page in check mode, with the button
                // disabled until enabled elsewhere.
                if (isUsingCheckMode(quizList[nextPage])) {
                    isCheckMode.value = true
                }
            }

            pagerState.animateScrollToPage(nextPage)
        }
    } else {
        // check 모드가 아닌 상태에서 버튼 누를 때만 다음 페이지로 이동
        isCheckMode.value = false
    }
}
