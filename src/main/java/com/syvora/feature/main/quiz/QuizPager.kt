package com.syvora.feature.main.quiz

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syvora.domain.model.Quiz
import com.syvora.domain.model.User
import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.domain.model.QuizItemConfig
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_BLUE
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_RED
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW
import com.syvora.quiz.ui.view.QuizItem
import com.syvora.quiz.ui.view.descriptionTxt
import com.syvora.quiz.ui.view.isPqCheckMode
import com.syvora.quiz.ui.view.isUsingCheckMode
import com.syvora.quiz.ui.view.returnWrongAnswer
import com.syvora.util.TextSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QuizPager(viewModel: QuizViewModel,
          number: String,
          user: User,
          heart: MutableState<Int>,
          coin: String,
          words: String = "",
          sentences: String = "",
          currentPageIndex: MutableState<Int>,
          quizList: List<Quiz>,
          quizType: String,
          closeListener: () -> Unit
) {
    // The "kr" entry is read whatever the user's language is. A missing entry counts as 0.
    val userStepProgress = user.stepProgress["kr"] ?: 0

    val currentLanguage = user.language
    // The text set is rebuilt only when the user's language changes.
    val textSet = remember(currentLanguage) {
        mutableStateOf(TextSet.get(user.language))
    }

    val context = LocalContext.current
    var mediaPlayer by remember { mutableStateOf<MediaPlayer?>(null) }
    val isFinishQuiz = remember { mutableStateOf(false) }
    val isVoiceToTextActivated = remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()
    val isActionButtonEnabled = remember { mutableStateOf(false) }
    val checkPressed = remember { mutableStateOf(false) }
    // The check modes and first description come from quizList[0], so quizList must not be empty.
    // Later pages get their description from onPageSelected.
    val isCheckMode = remember { mutableStateOf(isUsingCheckMode(quizList[0]))}
    val isPqCheckMode = remember { mutableStateOf(isPqCheckMode(quizList[0]))}
    val descriptionArray = remember { mutableStateOf(descriptionTxt(quizList[0], user.language)) }
    val showHeartRefillView = remember { mutableStateOf(false) }
    val showSkipView = remember { mutableStateOf(false) }
    var showDescription = remember { mutableStateOf(false) }
    var correctQuizNumber = remember { mutableIntStateOf(0) }
    var jumpQuizHeart = remember { mutableStateOf(5) }
    val nextButtonColorPair = remember { mutableStateOf(COLOR_ID_PAIR_YELLOW) }
    val showLevelAnimation = remember { mutableStateOf(false) }
    val showCoinAnimation = remember { mutableStateOf(false) }
    val showScoreAnimation = remember { mutableStateOf(false) }
    val isAudioPlaying = remember { mutableStateOf(true) }
    val progress = remember { mutableFloatStateOf((0.0F)) }
    val isSkipBtnClicked = remember { mutableStateOf(false)}
    val isSkipAsCorrect = remember { mutableStateOf(false)}
    val isFinish = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }


    // Quiz pages come first and result pages follow. With 10 quizzes, a regular quiz has 13 pages:
    // 10, 11 and 12 are the coin, score and level results. A "jumpQuiz" or "testQuiz" has 11
    // pages, with one result page at 10.
    val pagerState = rememberPagerState(
        pageCount = {
            // Add three result pages (coin, score, level) only if the quiz type is not jumpQuiz or testQuiz
            if (quizType != "jumpQuiz" && quizType != "testQuiz") {
                  quizList.size + 3
            } else {
                quizList.size + 1  // A single result page for jumpQuiz or testQuiz
            }
        }
    )


    //Callback after answering
    val handleAnswerResult = { isCorrect: Boolean ->
        if (isCorrect) {
            // The previous player is released before it is replaced, so at most one player is
            // held.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(context, com.syvora.quiz.R.raw.correct_answer).apply {
                setVolume(0.5f, 0.5f)
            }
            mediaPlayer?.playbackParams = mediaPlayer?.playbackParams?.setSpeed(0.9f)!!
            mediaPlayer?.start()
            nextButtonColorPair.value = COLOR_ID_PAIR_BLUE
            correctQuizNumber.intValue++
        } else {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(context, com.syvora.quiz.R.raw.incorrect_answer).apply {
                setVolume(0.5f, 0.5f)
            }
            mediaPlayer?.start()
            nextButtonColorPair.value = COLOR_ID_PAIR_RED
            // With more than one heart, a wrong answer just subtracts one. With exactly one heart,
            // it subtracts the last one and opens the refill dialog. At zero, it only opens the
            // dialog.
            if (quizType == "quiz")  {
                    if (heart.value!! > 1) {
                        viewModel.subtractHeart()
                    } else if (heart.value == 1) {
                        viewModel.subtractHeart()
                        showHeartRefillView.value = true
                    }else if(heart.value == 0){
                        showHeartRefillView.value = true
                    }
            } else if (quizType == "jumpQuiz") {
                // Jump quizzes use their own five local hearts instead of the user's. Losing the
                // last one keeps the page reached and closes the quiz.
                if (jumpQuizHeart.value > 1) {
                    jumpQuizHeart.value = jumpQuizHeart.value - 1;
                } else if (jumpQuizHeart.value == 1) {
                    jumpQuizHeart.value = jumpQuizHeart.value - 1;
                    //★　進めた学習進捗を保存
                    currentPageIndex.value = pagerState.currentPage
                    closeListener()
                }
            }
        }
        checkPressed.value = false
    }

    // Callback for AMQ answers; only wrong answers are handled here
    val handleAMQAnswerResult = { isCorrect: Boolean ->
        if (!isCorrect) {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(context, com.syvora.quiz.R.raw.incorrect_answer).apply {
                setVolume(0.5f, 0.5f)
            }
            mediaPlayer?.start()
            if (quizType == "quiz")  {
                if (heart.value!! > 1) {
                    viewModel.subtractHeart()
                } else if (heart.value == 1) {
                    viewModel.subtractHeart()
                    showHeartRefillView.value = true
                }else if(heart.value == 0){
                    showHeartRefillView.value = true
                }
            } else if (quizType == "jumpQuiz") {
                if (jumpQuizHeart.value > 1) {
                    jumpQuizHeart.value = jumpQuizHeart.value - 1;
                } else if (jumpQuizHeart.value == 1) {
                    jumpQuizHeart.value = jumpQuizHeart.value - 1;
                    //★　進めた学習進捗を保存
                    currentPageIndex.value = pagerState.currentPage
                    closeListener()
                }
            }
        }
    }

    // This also runs on the first composition, not only when experience changes.
    LaunchedEffect(user.experience) {
        isFinish.value = true
    }

    // Keyed on pagerState, this collector lives as long as the pager. snapshotFlow emits the first
    // page and then each change.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onPageSelected(page, pagerState, quizList, descriptionArray, user, quizType)
        }
    }


    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    if (pagerState.currentPage < quizList.size) colorResource(id = R.color.yellow_FFD139) else Color.White),  // Apply yellow background only for quiz pages
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Regular quizzes show the user's shared hearts, and other types show the local count.
            QuizToolbar(if (quizType == "quiz") heart else jumpQuizHeart, pagerState, {
                isFinishQuiz.value = true
                isVoiceToTextActivated.value = false
            }, currentPageIndex, quizType)

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
            ) { page: Int ->
                if (page < quizList.size) {
                    // コンテンツの部分
                    val quizItemProps = QuizItemConfig(isCurrentPage = page == pagerState.currentPage,
                        isActionButtonEnabled = isActionButtonEnabled,
                        checkPressed = checkPressed,
                        callbackListener = handleAnswerResult,
                        showDescription = showDescription,
                        callbackAMQListener = handleAMQAnswerResult,
                        isVoiceToTextActivated = isVoiceToTextActivated,
                        isSkipBtnClicked = isSkipBtnClicked,
                        isSkipAsCorrect = isSkipAsCorrect,
                        isAudioPlaying = isAudioPlaying
                    )
                    QuizItem(quizList[page], quizItemProps, pagerState.currentPage, page, user.language, currentTextSet = textSet.value)
                } else if (quizType != "jumpQuiz" && quizType != "testQuiz"){
                    //クイズ終了時のコイン・エクスペリエンスおよびレベルアニメーションの制御
                    when (page - quizList.size) {
                        0 -> { QuizCoinResult(showCoinAnimation.value, coin)}
                        1 -> { QuizScoreResult(
                            showScoreAnimation.value,
                            ((correctQuizNumber.intValue.toDouble() / quizList.size.toDouble()) * 1000).toInt(),
                            currentTextSet = textSet.value
                        ) }
                        else -> {
                            QuizLevelResult(
                            progress.floatValue,
                            ((correctQuizNumber.intValue.toDouble() / quizList.size.toDouble()) * 1000).toInt(),
                            words,
                            sentences,
                            currentTextSet = textSet.value
                        ) }
                    }
                } else { JumpAndTestQuizResult(showLevelAnimation.value,((correctQuizNumber.intValue.toDouble() / quizList.size.toDouble()) * 1000).toInt(), currentTextSet = textSet.value,
                    viewModel, userStepProgress, quizType) }
            } // End of HorizontalPager

            //check&skip
            if (quizType == "quiz") {
                // Skip is offered only for "quiz" in PQ check mode, before the action button is
                // enabled and while no audio is playing.
                if(isPqCheckMode.value && !isActionButtonEnabled.value && !isAudioPlaying.value){
                     Row(
                         modifier = Modifier
                             .fillMaxWidth()
                             .background(Color.White),
                         horizontalArrangement = Arrangement.Start,
                         verticalAlignment = Alignment.Top
                     ) {
                         Spacer(modifier = Modifier.weight(1f))
                         Text(
                             text = TextSet.value(textSet.value, "SKIP_BTN"),
                             modifier = Modifier
                                 .padding(10.dp)
                                 .clickable(interactionSource, null) {
                                     // Voice-to-text is turned off before the skip dialog opens.
                                     isVoiceToTextActivated.value = false
                                     showSkipView.value = true
                                 },
                             color = colorResource(id = R.color.black),
                             fontSize = 15.sp,
                             fontFamily = FontProvider.font2,
                             fontWeight = FontWeight.Black,
                         )
                         Spacer(modifier = Modifier.weight(1f))
                     }
                }
            }



            // isLast counts result pages too, so the last quiz question is not the last page.
            QuizActionButton(
                isLast = pagerState.currentPage + 1 == pagerState.pageCount,
                nextButtonColorPair = nextButtonColorPair.value,
                onClick = {
                    isVoiceToTextActivated.value = true
                    onNextButtonClicked(pagerState, number, quizList, viewModel, user, coin, words, sentences, closeListener, isCheckMode, isActionButtonEnabled, checkPressed, nextButtonColorPair, coroutineScope, correctQuizNumber.intValue, quizType, isSkipBtnClicked, isAudioPlaying, currentPageIndex
                    ) },
                isCheckMode = isCheckMode.value,
                isActionButtonEnabled = isActionButtonEnabled.value,
                textSet = textSet.value
            )
        }



        // ハートが足りないダイアログ
        if (showHeartRefillView.value) {
            // The dialogs come after the Column inside the Box, so they draw over the pager.
            HeartRefillView(textSet.value, viewModel, heart, user,{ showHeartRefillView.value = false}, closeListener)
        }

        // スキップ確認ダイアログ
        if (showSkipView.value) {
            // The skip dialog gets the same state holders and answer callback as the pages, so a
            // skip goes through the normal answer handling.
            SkipQuizView(viewModel,user,{showSkipView.value = false}, QuizItemConfig(
                isActionButtonEnabled = isActionButtonEnabled,
                checkPressed = checkPressed,
                callbackListener = handleAnswerResult,
                showDescription = showDescription,
                isVoiceToTextActivated = isVoiceToTextActivated,
                isSkipBtnClicked = isSkipBtnClicked,
                isSkipAsCorrect = isSkipAsCorrect
            ), textSet.value )
        }


        // 説明ダイアログ
        if(showDescription.value){
           Column(horizontalAlignment = Alignment.Start) {
               Spacer(modifier = Modifier.height(40.dp))
               QuizDescriptionView({ showDescription.value = false }, descriptionArray)
           }
        }

        // 終了確認ダイアログ
        if (isFinishQuiz.value) {
            QuizFinishDialog(closeListener,{isFinishQuiz.value = false}, textSet.value)
        }
    }
}

@Composable
fun QuizCoinResult(showCoinAnimation: Boolean, coin: String){
    if (showCoinAnimation) {
        AnimatedCoinResult(coin)
    } else {
        Spacer(modifier = Modifier.height(100.dp))
    }
}

@Composable
fun QuizScoreResult(showScoreAnimation: Boolean, experience: Int, currentTextSet: Map<String, String>){
    if (showScoreAnimation) {
        AnimatedScoreResult(experience, currentTextSet)
    } else {
        Spacer(modifier = Modifier.height(100.dp))
    }
}

@Composable
fun QuizLevelResult(progress: Float, newExperience: Int, word: String, sentence: String, currentTextSet: Map<String, String>) {
    AnimatedLevelResult(progress,newExperience,word, sentence, currentTextSet)
}

@Composable
fun JumpAndTestQuizResult(showLevelAnimation: Boolean, experience: Int, currentTextSet: Map<String, String>,  viewModel: QuizViewModel, userStepProgress: Int, quizType: String) {
   JumpAndTestQuizLevelResult(viewModel,showLevelAnimation,experience, currentTextSet, userStepProgress, quizType)
}


/**
 * Only quiz pages change the description. Result pages keep the last quiz's text.
 */
fun onPageSelected(page: Int,
                   pagerState: PagerState,
                   quizList: List<Quiz>,
                   currentDescription: MutableState<List<String>>,
                   user: User,
                   currentQuizType: String
){
    // Check if the current page is a quiz page
    if (page < quizList.size) {
            val currentQuiz = quizList[page]
            currentDescription.value = descriptionTxt(currentQuiz, user.language)
    }
}


/**
 * In check mode a question needs two presses. The first press records the answer and sets
 * checkPressed. Once isActionButtonEnabled is true, the second press resets the button and moves
 * on. Without check mode, each press moves on at once.
 */
fun onNextButtonClicked(pagerState: PagerState,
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
                        scope: CoroutineScope,
                        correctQuizNumber:Int,
                        quizType: String,
                        isSkipBtnClicked: MutableState<Boolean>,
                        isAudioPlaying: MutableState<Boolean>,
                        currentPageIndex: MutableState<Int>
){
    // Every press stops the audio flag, including presses that only check an answer.
    isAudioPlaying.value = false
    // スキップ時にクイズを記録
    if(isSkipBtnClicked.value){
        // The skipped quiz is read at the current page before any scroll, so the skip is recorded
        // for the question being left.
        viewModel.addSkippedQuiz(quizList[pagerState.currentPage])
        isSkipBtnClicked.value = false
    }

    // チェックモードか否かで処理を分岐
    if(isCheckMode.value){
        if(isActionButtonEnabled.value) {
            nextButtonColorPair.value = COLOR_ID_PAIR_YELLOW
            isActionButtonEnabled.value = false
            // On the last page, a regular quiz only saves daily progress and does not close. Jump
            // and test quizzes record the page index and close.
            if (pagerState.currentPage + 1 == pagerState.pageCount) {
                if(quizType != "jumpQuiz" && quizType != "testQuiz") {
                    viewModel.saveDailyQuizProgress(number,user,coin, words, sentences,quizType, correctQuizNumber)
                }else{
                    //★　進めた学習進捗を保存(一番目の単語問題は必ずエクスペリエンス問題ではないと想定)
                    currentPageIndex.value = if (quizList[pagerState.currentPage].level_test == "experience") {
                        pagerState.currentPage - 1
                    } else {
                        pagerState.currentPage
                    }
                    closeListener()
                }
            } else {
                scope.launch {
                    // scrollToPage suspends, so it runs in the remembered scope. It jumps straight
                    // to the page without animating.
                    pagerState.scrollToPage(pagerState.currentPage + 1)
                }
            }
        } else {
            // Jump quizzes record no answer. The correctness passed on is the negation of
            // returnWrongAnswer().
            if(quizType != "jumpQuiz"){viewModel.addQuizAnswer(quizList[pagerState.currentPage], !returnWrongAnswer())}
            checkPressed.value = true
        }
    }else{
        if (pagerState.currentPage + 1 == pagerState.pageCount) {
            if(quizType != "jumpQuiz" && quizType != "testQuiz") {
                viewModel.saveDailyQuizProgress(number, user, coin, words, sentences, quizType, correctQuizNumber)
            }else{
                //★　進めた学習進捗を保存(一番目の単語問題は必ずエクスペリエンス問題ではないと想定)
                currentPageIndex.value = if (quizList[pagerState.currentPage].level_test == "experience") {
                    pagerState.currentPage - 1
                } else {
                    pagerState.currentPage
                }
                closeListener()
            }
        } else {
            scope.launch {
                pagerState.scrollToPage(pagerState.currentPage + 1)
            }
        }
    }
}
