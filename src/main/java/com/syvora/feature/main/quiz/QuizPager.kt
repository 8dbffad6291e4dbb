/*
 * Runs one quiz session as a horizontal pager: each quiz gets a page, and one or three result
 * pages follow. A toolbar, an optional skip row, the action button and any open dialogs are
 * layered in one Box. QuizPager owns the shared state holders and passes them by reference to
 * QuizItem, the dialogs and onNextButtonClicked. The answer callbacks play sounds, count correct
 * answers and take hearts. The action button first checks an answer and, on a later press, reports
 * the score (correct answers / quiz count × 1000) to the view model and scrolls on. A page
 * collector watches the current page and updates the description, the animation flags and the
 * progress that the result composables show.
 */
package com.syvora.feature.main.quiz

import android.media.MediaPlayer
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.syvora.domain.model.Quiz
import com.syvora.domain.model.User
import com.syvora.feature.main.R
import com.syvora.feature.main.common.CommonDialog
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.util.nonRippleClickable
import com.syvora.quiz.domain.model.QuizItemConfig
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_BLUE
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_RED
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW
import com.syvora.quiz.ui.view.QuizItem
import com.syvora.quiz.ui.view.descriptionTxt
import com.syvora.quiz.ui.view.isPqCheckMode
import com.syvora.quiz.ui.view.isUsingCheckMode
import com.syvora.util.TextSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hosts the whole session. quizList must not be empty, because page 0 seeds the check modes and
 * the description. currentPageIndex is written with the page the user was on just before the
 * screen is closed, so the caller can see where the session stopped.
 */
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
    // The "kr" entry is read whatever the user's language is. A missing entry counts as 0. It is kept
    // from before this quiz (per user), as the jump/test result page compares with it after the quiz saved.
    val userStepProgress = remember(user.uid) { user.stepProgress["kr"] ?: 0 }

    // Keyed on the language, so a language change builds a new text map; the TextSet.value lookups
    // below read every label from that map.
    val currentLanguage = user.language
    val textSet = remember(currentLanguage) {
        mutableStateOf(TextSet.get(user.language))
    }

    val context = LocalContext.current
    // Holds one player for the answer sounds, replaced on each answer, so at most one answer sound
    // player exists at a time.
    var mediaPlayer by remember { mutableStateOf<MediaPlayer?>(null) }
    // The Unit key makes this run once; on leaving the composition it releases whichever answer
    // player is current.
    DisposableEffect(Unit) {
        onDispose { mediaPlayer?.release() }
    }
    // Controls QuizFinishDialog. The toolbar's close button sets it, and the dialog's buttons
    // clear it.
    val isFinishQuiz = remember { mutableStateOf(false) }
    // Set to false while the finish or skip dialog is being opened, and set back to true by every
    // action button press.
    val isVoiceToTextActivated = remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()
    // Set to false each time the pager moves to a new quiz page. It is also handed to QuizItem and
    // SkipQuizView through QuizItemConfig, and it gates both the action button and the skip row.
    val isActionButtonEnabled = remember { mutableStateOf(false) }
    // Set to true by an action button press in check mode and back to false at the end of
    // handleAnswerResult.
    val checkPressed = remember { mutableStateOf(false) }
    // The check modes and first description come from quizList[0], so quizList must not be empty.
    // Later pages get their description from QuizPagerPageCollector.
    val isCheckMode = remember { mutableStateOf(isUsingCheckMode(quizList[0]))}
    val isPqCheckMode = remember { mutableStateOf(isPqCheckMode(quizList[0]))}
    val descriptionArray = remember { mutableStateOf(descriptionTxt(quizList[0], user.language)) }
    val showHeartRefillView = remember { mutableStateOf(false) }
    val showSkipView = remember { mutableStateOf(false) }
    var showDescription = remember { mutableStateOf(false) }
    // Only the correct branch of handleAnswerResult raises this. Correct AMQ answers are not
    // counted here.
    var correctQuizNumber = remember { mutableIntStateOf(0) }
    // Local five-heart budget used only by jumpQuiz. The toolbar draws this many hearts and pads
    // the row to five.
    var jumpQuizHeart = remember { mutableStateOf(5) }
    // Starts yellow, turns blue after a correct answer and red after a wrong one, and goes back to
    // yellow before each move to a new page.
    val nextButtonColorPair = remember { mutableStateOf(COLOR_ID_PAIR_YELLOW) }
    val showLevelAnimation = remember { mutableStateOf(false) }
    val showCoinAnimation = remember { mutableStateOf(false) }
    val showScoreAnimation = remember { mutableStateOf(false) }
    // Starts true and is set back to true on every page move. The skip row stays hidden while it
    // is true.
    val isAudioPlaying = remember { mutableStateOf(true) }
    // Written by the page collector and shown by QuizLevelResult as the animated experience bar.
    val progress = remember { mutableFloatStateOf((0.0F)) }
    // Together with isSkipAsCorrect, shared with QuizItem and SkipQuizView. onNextButtonClicked
    // clears it on every page move.
    val isSkipBtnClicked = remember { mutableStateOf(false)}
    val isSkipAsCorrect = remember { mutableStateOf(false)}
    // Set to true by the effect keyed on user.experience and passed to the page collector.
    val isFinish = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }


    // Worked example with 10 quizzes: type "quiz" gives 13 pages (0–9 quizzes, 10 coin, 11 score,
    // 12 level), while jumpQuiz or testQuiz gives 11 pages with page 10 as the only result page.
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
            // Releasing before creating keeps a single live player. Whatever player is left at the
            // end is released by the DisposableEffect above.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(context, com.syvora.quiz.R.raw.correct_answer).apply {
                setVolume(0.5f, 0.5f)
            }
            // Slows the correct-answer sound to 0.9× speed before it starts. The wrong-answer
            // sound plays at normal speed.
            mediaPlayer?.playbackParams = mediaPlayer?.playbackParams?.setSpeed(0.9f)!!
            mediaPlayer?.start()
            nextButtonColorPair.value = COLOR_ID_PAIR_BLUE
            // Feeds every score in this file. For example, 7 correct out of 10 quizzes gives (7 /
            // 10) × 1000 = 700.
            correctQuizNumber.intValue++
        } else {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(context, com.syvora.quiz.R.raw.incorrect_answer).apply {
                setVolume(0.5f, 0.5f)
            }
            mediaPlayer?.start()
            nextButtonColorPair.value = COLOR_ID_PAIR_RED
            // Only "quiz" and "jumpQuiz" cost hearts, so a wrong answer in testQuiz costs nothing.
            // For "quiz", a count of 1 is lowered and opens the refill dialog; a count of 0 only
            // opens the dialog, so subtractHeart is not called at zero.
            if (quizType == "quiz")  {
                    if (heart.value > 1) {
                        viewModel.subtractHeart()
                    } else if (heart.value == 1) {
                        viewModel.subtractHeart()
                        showHeartRefillView.value = true
                    }else if(heart.value == 0){
                        showHeartRefillView.value = true
                    }
            } else if (quizType == "jumpQuiz") {
                // In jumpQuiz the fifth wrong answer spends the last local heart. It records the
                // page and calls closeListener at once, so onNextButtonClicked never reports a
                // result for that run.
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
            // Mirrors the wrong-answer branch of handleAnswerResult but leaves the button color,
            // the correct-answer count and checkPressed unchanged. A correct AMQ answer does
            // nothing here.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(context, com.syvora.quiz.R.raw.incorrect_answer).apply {
                setVolume(0.5f, 0.5f)
            }
            mediaPlayer?.start()
            if (quizType == "quiz")  {
                if (heart.value > 1) {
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

    // Runs on first composition and again whenever user.experience changes, so isFinish is already
    // true when the page collector first reads it.
    LaunchedEffect(user.experience) {
        isFinish.value = true
    }

    // Keyed on pagerState, so a single collection runs for the composition's lifetime. Each new
    // current-page value goes to QuizPagerPageCollector, which gets the state holders it updates:
    // the description, the animation flags, isFinish and progress.
    LaunchedEffect(pagerState) {
        snapshotFlow(QuizPagerCurrentPage(pagerState)).collect(QuizPagerPageCollector(quizList, isPqCheckMode, descriptionArray, user, quizType,
            showLevelAnimation, showSkipView, showCoinAnimation, showScoreAnimation, isFinish, progress))
    }


    // Children draw in order, so the dialogs declared after the Column appear on top of the quiz
    // content.
    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    if (pagerState.currentPage < quizList.size) colorResource(id = R.color.yellow_FFD139) else Color.White),  // Apply yellow background only for quiz pages
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Passes the caller's hearts for "quiz" and the local jumpQuizHeart otherwise. Its
            // close callback only opens the finish dialog and turns off voice-to-text; the quiz is
            // not closed here.
            QuizToolbar(if (quizType == "quiz") heart else jumpQuizHeart, pagerState, {
                isFinishQuiz.value = true
                isVoiceToTextActivated.value = false
            }, currentPageIndex, quizType)

            // The pager may compose pages next to the current one, so each QuizItemConfig carries
            // isCurrentPage to tell the visible quiz apart from its neighbours.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
            ) { page: Int ->
                if (page < quizList.size) {
                    // コンテンツの部分
                    val quizItemProps = QuizItemConfig(isCurrentPage = page == pagerState.currentPage,
                        isActionButtonEnabled = isActionButtonEnabled,
                        checkPressed = checkPressed,
                        onAnswerChecked = handleAnswerResult,
                        isDescriptionBtnClicked = showDescription,
                        onAMQAnswerChecked = handleAMQAnswerResult,
                        isVoiceToTextActivated = isVoiceToTextActivated,
                        isSkipBtnClicked = isSkipBtnClicked,
                        isSkipAsCorrect = isSkipAsCorrect,
                        isAudioPlaying = isAudioPlaying
                    )
                    // The item gets both the pager's current page and its own page index, along
                    // with the shared config.
                    QuizItem(quizList[page], quizItemProps, pagerState.currentPage, page, user.language, textSet = textSet.value)
                } else if (quizType != "jumpQuiz" && quizType != "testQuiz"){
                    //クイズ終了時のコイン・エクスペリエンスおよびレベルアニメーションの制御
                    when (page - quizList.size) {
                        // Result pages are numbered from the end of the quiz list: offset 0 is
                        // coins, 1 is score, and any higher offset is the level page. With 10
                        // quizzes, page 11 shows the score.
                        0 -> { QuizCoinResult(showCoinAnimation.value, coin)}
                        1 -> { QuizScoreResult(
                            showScoreAnimation.value,
                            ((correctQuizNumber.intValue.toDouble() / quizList.size.toDouble()) * 1000).toInt(),
                            textSet = textSet.value
                        ) }
                        else -> {
                            // The level page gets the same 0–1000 score as the score page, plus
                            // the collector-driven progress and the learned counts.
                            QuizLevelResult(
                            progress.floatValue,
                            ((correctQuizNumber.intValue.toDouble() / quizList.size.toDouble()) * 1000).toInt(),
                            words,
                            sentences,
                            textSet = textSet.value
                        ) }
                    }
                } else { JumpAndTestQuizResult(showLevelAnimation.value,((correctQuizNumber.intValue.toDouble() / quizList.size.toDouble()) * 1000).toInt(), textSet = textSet.value,
                    viewModel, userStepProgress, quizType) }
            } // End of HorizontalPager

            //check&skip
            if (quizType == "quiz") {
                // Shown only for "quiz", in PQ check mode, before the action button is enabled and
                // after isAudioPlaying has turned false.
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
                                     // Voice-to-text is stopped before the skip dialog opens.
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



            // isLast is true only on the pager's final page, for example page 12 of 13, which
            // makes the label DONE unless check mode is on.
            QuizActionButton(
                isLast = pagerState.currentPage + 1 == pagerState.pageCount,
                buttonColorPair = nextButtonColorPair.value,
                nextListener = {
                    isVoiceToTextActivated.value = true
                    onNextButtonClicked(pagerState, number, quizList, viewModel, user, coin, words, sentences, closeListener, isCheckMode, isActionButtonEnabled, checkPressed, nextButtonColorPair, coroutineScope, correctQuizNumber.intValue, quizType, isSkipBtnClicked, isAudioPlaying, currentPageIndex
                    ) },
                isCheckMode = isCheckMode.value,
                enabled = isActionButtonEnabled.value,
                textSet = textSet.value
            )
        }



        // ハートが足りないダイアログ
        if (showHeartRefillView.value) {
            // Its dismiss lambda only hides the dialog. The real closeListener is passed too, so
            // the dialog can end the session.
            HeartRefillView(textSet.value, viewModel, heart, user,{ showHeartRefillView.value = false}, closeListener)
        }

        // スキップ確認ダイアログ
        if (showSkipView.value) {
            // Gets the same state holders and handleAnswerResult as the quiz pages, so anything it
            // sets is seen by QuizItem and the action button.
            SkipQuizView(viewModel,user,{showSkipView.value = false}, QuizItemConfig(
                isActionButtonEnabled = isActionButtonEnabled,
                checkPressed = checkPressed,
                onAnswerChecked = handleAnswerResult,
                isDescriptionBtnClicked = showDescription,
                isVoiceToTextActivated = isVoiceToTextActivated,
                isSkipBtnClicked = isSkipBtnClicked,
                isSkipAsCorrect = isSkipAsCorrect
            ), textSet.value )
        }


        // 説明ダイアログ
        if(showDescription.value){
           // The 40dp spacer moves the description panel down from the top edge. It reads
           // descriptionArray, which the page collector keeps current.
           Column(horizontalAlignment = Alignment.Start) {
               Spacer(modifier = Modifier.height(40.dp))
               QuizDescriptionView({ showDescription.value = false }, descriptionArray)
           }
        }

        // 終了確認ダイアログ
        if (isFinishQuiz.value) {
            // The real closeListener is passed here; the toolbar's close button only sets
            // isFinishQuiz.
            QuizFinishDialog(closeListener,{isFinishQuiz.value = false}, textSet.value)
        }
    }
}

/**
 * On a quiz page, replaces the description with the text for that quiz in the user's language. A
 * result page (page >= quizList.size) keeps the last description.
 */
fun onPageSelected(page: Int,
                   pagerState: PagerState,
                   quizList: List<Quiz>,
                   currentDescription: MutableState<List<String>?>,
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
 * Tapping NO or dismissing only hides the dialog. Tapping YES hides it first and then calls
 * closeListener.
 */
@Composable
fun QuizFinishDialog(
    closeListener: () -> Unit,
    exitListener: () -> Unit,
    textSet: Map<String, String> = mapOf()
) {
    CommonDialog(onDismissRequest = { exitListener() }) {
        Column(modifier = Modifier.padding(30.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = TextSet.value(textSet, "STOP_PLAYING"),
                color = Color.Black,
                fontWeight = FontWeight.Black,
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                fontFamily = FontProvider.font2
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = TextSet.value(textSet, "REALLY_WANT_TO_STOP"),
                color = Color.Black,
                textAlign = TextAlign.Center,
                fontSize = 18.sp,
                fontFamily = FontProvider.font2
            )
            Spacer(modifier = Modifier.height(30.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = TextSet.value(textSet, "NO"),
                    modifier = Modifier
                        .weight(1f)
                        .nonRippleClickable(onClick = {
                            exitListener()
                        }),
                    textAlign = TextAlign.Center,
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.font2
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = TextSet.value(textSet, "YES"),
                    modifier = Modifier
                        .weight(1f)
                        .nonRippleClickable(onClick = {
                            exitListener()
                            closeListener()
                        }),
                    textAlign = TextAlign.Center,
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp,
                    fontFamily = FontProvider.font2
                )
            }
        }
    }
}

//This is the top toolbar (X close button + progress + hearts or heart count)


@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QuizToolbar(
    heart: MutableState<Int>,
    pagerState: PagerState,
    closeListener: () -> Unit,
    currentPageIndex: MutableState<Int>,
    quizType: String
) {
    // Renders, left to right: close icon, progress bar, hearts.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp, start = 10.dp, end = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Image(painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .nonRippleClickable {

                    // The page is recorded before the callback, so currentPageIndex is already set
                    // when the caller closes the session.
                    currentPageIndex.value = pagerState.currentPage
                    closeListener()
                })


        Spacer(modifier = Modifier.width(15.dp))

        val currentQuestion = pagerState.currentPage + 1
        // Subtracts the result pages again: 3 for "quiz", otherwise 1. With 10 quizzes on page 4
        // this gives 5 / 10 = 0.5. On result pages the ratio passes 1, for example 12 / 10 on page
        // 11.
        val totalQuestions = pagerState.pageCount - if (quizType=="quiz") 3 else 1


        val progress = currentQuestion.toFloat() / totalQuestions

        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .weight(1f)
                .height(15.dp)
                .align(Alignment.CenterVertically)
                .clip(RoundedCornerShape(12.dp)),
            color = colorResource(R.color.red_f95353),
            trackColor = Color.Black.copy(alpha = 0.1f)
        )

        Spacer(modifier = Modifier.width(15.dp))

        if (quizType == "jumpQuiz") {
            // Example with 3 hearts: three visible hearts are drawn, then two fully transparent
            // ones, so the row always takes up five hearts' width.
            repeat(heart.value) {
                Image(
                    painter = painterResource(R.drawable.heart),
                    contentDescription = null,
                    modifier = Modifier
                        .size(27.dp)
                        .align(Alignment.CenterVertically)
                )
            }

            repeat(5 - heart.value) {
                Image(
                    painter = painterResource(R.drawable.heart),
                    contentDescription = null,
                    modifier = Modifier
                        .size(27.dp)
                        .align(Alignment.CenterVertically)
                        .alpha(0f)
                )
            }
        }else if (quizType == "quiz") {

            // "quiz" shows one heart icon followed by the count; every other type except jumpQuiz
            // shows no hearts.
            Image(
                painter = painterResource(R.drawable.heart),
                contentDescription = null,
                modifier = Modifier
                    .size(27.dp)
                    .align(Alignment.CenterVertically)
            )


            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = heart.value.toString(),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = colorResource(R.color.black_3E2F00),
                fontFamily = FontProvider.font2,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )

        }
    }
}

/*
 * Coin-result composables: show a coin with its animated amount and play a sound.
 */

/**
 * A player for the raw sound [resId], played once at half volume. It is made on first use and
 * kept across recompositions, and released when the caller leaves the composition.
 */
@Composable
fun rememberLazyPlayer(resId: Int): Lazy<MediaPlayer> {
    val context = LocalContext.current
    // The lazy wrapper is remembered, so recomposition reuses it and the player is made only on
    // the first read of value.
    val player = remember {
        lazy {
            MediaPlayer.create(context, resId).apply {
                isLooping = false
                setVolume(0.5f, 0.5f)
            }
        }
    }
    DisposableEffect(Unit) {
        // Checking isInitialized keeps dispose from creating a player only to release it.
        onDispose { if (player.isInitialized()) player.value.release() }
    }
    return player
}

@Composable
fun QuizCoinResult(showAnimation: Boolean, coin: String) {
    // The by delegation reads the Lazy, so the first access to mediaPlayer inside the effect
    // creates the player.
    val mediaPlayer by rememberLazyPlayer(R.raw.success)

    // Restarts whenever showAnimation changes: true starts the success sound and false pauses it.
    // Both branches read the player, so it is created on the first run even when the flag starts
    // false.
    LaunchedEffect(showAnimation) {
        if (showAnimation) {
            mediaPlayer.start()
        } else {
            mediaPlayer.pause()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Coin Icon
        Image(
            painter = painterResource(id = R.drawable.coin_2),
            contentDescription = null,
            modifier = Modifier.size(180.dp)
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Animated Coin Count
        AnimatedVisibility(
            visible = showAnimation,
            enter = scaleIn(animationSpec = tween(500))
        ) {
            // Scales in over 500ms when showAnimation turns true. The coin icon and the "Coins"
            // label are always shown.
            Text(
                text = "+ $coin",
                color = colorResource(id = R.color.yellow_E2792E),
                fontSize = 40.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontProvider.font2
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // "Coins" label
        Text(
            text = "Coins",
            color = colorResource(id = R.color.gray_968E87),
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontProvider.font2
        )
    }

}

@Preview(showBackground = true)
@Composable
fun QuizCoinResultPreview() {
    QuizCoinResult(true, "600")
}

// Shows the lock/unlock result of a quiz; a score of 500 or more passes.
@Composable
fun QuizScoreResult(showAnimation: Boolean, score: Int, textSet: Map<String, String> = emptyMap()) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Example: a score of 400 shows lock_2, OPEN_FAILED and the extra MINIMUM_SCORE sentence;
        // 500 or more shows unlock and NEXT_STEP_OPEN.
        Image(
            painter = painterResource(if (score >= 500) R.drawable.unlock else R.drawable.lock_2),
            contentDescription = null,
            modifier = Modifier.size(180.dp)
        )

        Spacer(Modifier.height(30.dp))

        AnimatedVisibility(
            visible = showAnimation,
            enter = scaleIn(tween(500))
        ) {
            Text(
                text = TextSet.value(textSet, if (score >= 500) "NEXT_STEP_OPEN" else "OPEN_FAILED"),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = colorResource(id = R.color.yellow_E2792E),
                fontSize = 30.sp,
                fontFamily = FontProvider.font2,
                fontWeight = FontWeight.SemiBold
            )
        }

        Spacer(Modifier.height(5.dp))

        // Only scores below 500 get the extra MINIMUM_SCORE sentence.
        val text = if (score >= 500) {
            "${TextSet.value(textSet, "SCORE")} $score ${TextSet.value(textSet, "SCORE")}."
        } else {
            "${TextSet.value(textSet, "SCORE")} $score ${TextSet.value(textSet, "SCORE")}. ${TextSet.value(textSet, "MINIMUM_SCORE")}."
        }
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(20.dp),
            color = colorResource(id = R.color.gray_968E87),
            fontSize = 18.sp,
            fontFamily = FontProvider.font2,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Preview
@Composable
fun QuizScoreResultPreview() {
    QuizScoreResult(showAnimation = true, score = 400)
}

// The quiz level result screen.
// It lays out the animated progress, the score row and the learned-items info row.
@Composable
fun QuizLevelResult(
    progress: Float,
    score: Int,
    words: String,
    sentences: String,
    textSet: Map<String, String> = emptyMap()
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Animates over 500ms to each new progress value from the collector. On first composition
        // it starts at the given value without moving.
        val xpProgress by animateFloatAsState(progress, tween(500, easing = FastOutSlowInEasing), label = "")
        ExpRow(xpProgress)
        Spacer(Modifier.height(25.dp))
        ScoreRow(score, textSet)
        Spacer(Modifier.height(25.dp))
        // The block runs unless both strings are exactly "0". Inside, both are parsed with toInt,
        // so they must hold integer text or a NumberFormatException is thrown.
        if (words != "0" || sentences != "0") {

            // Trace for words "3" and sentences "6": YOU_LEARN, then "3" highlighted, then
            // WORDS_AND, then AND, then "6" highlighted, then SENTENCES_IN_THE_STEP. A count of
            // exactly 1 picks the singular key.
            val info = buildAnnotatedString {
                append(TextSet.value(textSet, "YOU_LEARN"))
                if (words.toInt() != 0) {
                    withStyle(style = SpanStyle(color = colorResource(R.color.yellow_E2792E))) {
                        append(words)
                    }
                }
                if (words.toInt() != 0) {
                    if (words.toInt() > 1) append(TextSet.value(textSet, "WORDS_AND"))
                    else append(TextSet.value(textSet, "WORD_AND"))
                }
                if (words.toInt() != 0 && sentences.toInt() != 0) {
                    append(TextSet.value(textSet, "AND"))
                }
                if (sentences.toInt() != 0) {
                    withStyle(style = SpanStyle(color = colorResource(R.color.yellow_E2792E))) {
                        append(sentences)
                    }
                }
                if (sentences.toInt() != 0) {
                    if (sentences.toInt() > 1) append(TextSet.value(textSet, "SENTENCES_IN_THE_STEP"))
                    else append(TextSet.value(textSet, "SENTENCE_IN_THE_STEP"))
                }
            }
            InfoRow(R.drawable.flash_card, info)
        }
    }
}

@Composable
fun ScoreRow(score: Int, textSet: Map<String, String> = emptyMap()) {
    // 900+ -> 3 stars, 700+ -> 2, 500+ -> 1
    val starsCount = when {
        // Example: 750 gives "2" and 499 gives "0".
        score >= 900 -> "3"
        score >= 700 -> "2"
        score >= 500 -> "1"
        else -> "0"
    }
    val content = buildAnnotatedString {
        append("${TextSet.value(textSet, "YOU_GET")} ")
        withStyle(SpanStyle(color = colorResource(R.color.yellow_E2792E))) {
            append("$score")
        }
        append(TextSet.value(textSet, "SCORES_AND"))
        withStyle(SpanStyle(color = colorResource(R.color.yellow_E2792E))) {
            append(starsCount)
        }
        // The plural is chosen by score, not by star count. Any score of 500 or more uses STARS,
        // and anything lower uses STAR after "0".
        if(score >= 500){
            append(" "+TextSet.value(textSet, "STARS"))
        }else{
            append(" "+TextSet.value(textSet, "STAR"))
        }
    }

    // The star icon is tinted red through the colorFilter; other InfoRow callers may pass no
    // filter.
    InfoRow(R.drawable.star, content, colorFilter = ColorFilter.tint(colorResource(R.color.red_EB2A50)))


}

@Composable
fun InfoRow(@DrawableRes imageId: Int, description: AnnotatedString, colorFilter: ColorFilter? = null) {
    // A bordered, rounded row 80dp high with a 50dp icon followed by the text. The text fills the
    // remaining width.
    Row(
        modifier = Modifier
            .border(
                width = 2.dp,
                color = colorResource(R.color.gray_CACACA),
                shape = RoundedCornerShape(25.dp)
            )
            .height(80.dp)
            .padding(10.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = imageId),
            contentDescription = null,
            modifier = Modifier
                .padding(5.dp)
                .padding(end = 10.dp)
                .size(50.dp),
            colorFilter = colorFilter
        )

        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth(),
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontProvider.font2 ,
            textAlign = TextAlign.Start
        )
    }
}

@Preview(backgroundColor = 0xFFFFFFFF, showSystemUi = true)
@Composable
fun QuizLevelResultPreView() {
    QuizLevelResult(0.6f, 600, "3","6")

}

@Composable
fun JumpAndTestQuizResult(showAnimation: Boolean,
                          score: Int,
                          textSet: Map<String, String> = mapOf(),
                          viewModel: QuizViewModel,
                          initialUserStepProgress: Int,
                          quizType: String) {

    // The success sound plays only when one of the pass branches below registers its effect.
    val mediaPlayer by rememberLazyPlayer(R.raw.success)

    //기본: 테스트 퀴즈
    val minScore = 550
    // The unlock image is the default, used for a pass and for an already-open unit.
    val lockImg = R.drawable.unlock

    // Remembered once, so a later change to initialUserStepProgress does not change this screen.
    // QuizPager also captures the value before the quiz saves.
    val userStepProgress = remember { initialUserStepProgress }
    // Read on every recomposition. When it is not above the saved progress, a jumpQuiz counts as
    // already open.
    val stepSeq = viewModel.stepNumber.value

    // testQuiz needs 550 and jumpQuiz needs 800. For example, jumpQuiz with stepNumber 4, saved
    // progress 3 and score 800 passes, while 700 fails. If stepNumber is 3 and the progress is 3,
    // no sound plays whatever the score.
    if(stepSeq > userStepProgress || quizType == "testQuiz"){
        if(quizType == "testQuiz"){
            if(score >= minScore){
                // The effect is only part of the composition while the pass condition holds, so a
                // failing score never plays the success sound.
                LaunchedEffect(showAnimation) {
                    if (showAnimation) mediaPlayer.start() else mediaPlayer.pause()
                }
            }
        } else{
            if(score >= 800){
                LaunchedEffect(showAnimation) {
                    if (showAnimation) mediaPlayer.start() else mediaPlayer.pause()
                }
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {

        // Uses the same gate and thresholds as the sound: lock_2 for a failing score, unlock for a
        // pass or an unit that is already open.
        val img = if(stepSeq > userStepProgress
            || quizType == "testQuiz"){
            if(quizType == "testQuiz"){
                if (score < minScore) {
                    R.drawable.lock_2
                } else {
                    lockImg
                }
            } else{
                if (score < 800) {
                    R.drawable.lock_2
                } else {
                    lockImg
                }
            }

        } else lockImg

        // Follows the same branches as the image. An unit that is already open shows
        // UNIT_ALREADY_OPEN whatever the score; otherwise the threshold picks OPEN_FAILED or
        // UNIT_OPEN.
        val openState = when {
            stepSeq > userStepProgress
                    || quizType == "testQuiz" -> {
                if(quizType == "testQuiz") {
                    if (score < minScore) {
                        TextSet.value(textSet, "OPEN_FAILED")
                    } else {
                        TextSet.value(textSet, "UNIT_OPEN")
                    }
                } else{
                    if(score < 800){
                        TextSet.value(textSet, "OPEN_FAILED")
                    } else{
                        TextSet.value(textSet, "UNIT_OPEN")
                    }
                }
            }
            else -> TextSet.value(textSet, "UNIT_ALREADY_OPEN")
        }


        // Coil is given the drawable resource id as its model.
        AsyncImage(model = img, contentDescription = null, modifier = Modifier.size(180.dp))
            Spacer(modifier = Modifier.height(50.dp))

        // initialScale 0 makes the text grow from nothing over 500ms.
        AnimatedVisibility(
            visible = showAnimation,
            enter = scaleIn(animationSpec = tween(500), initialScale = 0f)
        ) {
            Text(
                text = openState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),

                color = colorResource(id = R.color.yellow_E2792E),
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.font2
            )
        }


    }
}

/**
 * A speaker button that plays the audio URI on each tap and releases its player when it leaves the
 * composition.
 */
@Composable
fun QuizAudioPlayer(audio: String){
    val context = LocalContext.current
    var audioPlayer by remember { mutableStateOf<MediaPlayer?>(null) }
    DisposableEffect(Unit) {
        onDispose { audioPlayer?.release() }
    }
    Image(painter = painterResource(id = R.drawable.volume),
        contentDescription = null,
        modifier = Modifier
            .size(50.dp)
            .background(
                color = colorResource(id = R.color.yellow_FFD139),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(5.dp)
            .nonRippleClickable {
                // Each tap releases the previous player before creating a new one for the parsed
                // URI and starting it, so taps never stack sounds.
                audioPlayer?.release()
                audioPlayer = MediaPlayer
                    .create(context, Uri.parse(audio))
                    .apply { start() }
            })

    Spacer(modifier = Modifier.width(10.dp))
}

// Experience row: an icon, an "Exp" label, a progress bar and an "n/100" readout
// drawn over the bar.
@Composable
fun ExpRow(progress: Float) {

    // Draws the icon, then a column holding the "Exp" label above the bar with its readout.
    Row(
        modifier = Modifier
            .border(2.dp, colorResource(R.color.gray_CACACA), RoundedCornerShape(25.dp))
            .height(80.dp)
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Image(
            painter = painterResource(id = R.drawable.exp),
            contentDescription = null,
            modifier = Modifier
                .padding(5.dp)
                .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                .size(50.dp)

        )

        Column(
            modifier = Modifier
                .padding(end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Matching weighted spacers above and below centre the label and bar vertically within
            // the 80dp row.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = "Exp",
                fontSize = 18.sp,
                fontFamily = FontProvider.font2,
                fontWeight = FontWeight.Black,
                color = Color.Black
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Box stacks the readout Row over the progress bar Row at the same origin.
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    LinearProgressIndicator(
                        progress = progress,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f)
                            .height(20.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        color = colorResource(id = R.color.yellow_F2B13E),
                        trackColor = Color.LightGray
                    )
                }

                // Shifted up 2dp. The weighted spacers on each side centre the text over the bar.
                Row(
                    modifier = Modifier.offset(y = (-2).dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    // Example: progress 0.6 shows "60/100". toInt truncates, so 0.999 shows
                    // "99/100".
                    Text(
                        text = "${(100 * progress).toInt()}/100",
                        fontSize = 15.sp,
                        fontFamily = FontProvider.font2,
                        fontWeight = FontWeight.Bold,
                        color = Color.White,
                        modifier = Modifier
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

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
    // Check mode wins over being last, so the final page in check mode still reads CHECK.
    val text = when {
        isCheckMode -> TextSet.value(textSet, "CHECK")
        isLast -> TextSet.value(textSet, "DONE")
        else -> TextSet.value(textSet, "NEXT")
    }

    // Pairs are compared by value: blue gives the correct background, red gives the incorrect one,
    // and yellow or any other pair gives white.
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
            boxModifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(vertical = 15.dp),
            buttonModifier = Modifier.fillMaxWidth(),
            colorIdPair = buttonColorPair,
            cornerPercent = Pair(25, 25),
            animateMaxY = -10f,
            enabled = enabled,
        ) {
            // Black text on yellow and white text on blue or red, at half alpha while the button
            // is disabled.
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

/**
 * Handles an action button press. In check mode it asks for an answer check and then leaves check
 * mode, so the label changes. Outside check mode it reports the result on the last quiz page, then
 * scrolls to the next page or closes after the last page.
 */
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
        // handleAnswerResult resets this flag to false once the answer has been handled.
        checkPressed.value = true
    }

    // isCheckMode is read after the check above, and the else branch clears it. So one press in
    // check mode never advances; the next press does.
    if (!isCheckMode.value) {
        // 마지막 퀴즈 완료 처리
        if (pagerState.currentPage == quizList.size - 1) {
            // Runs when leaving the last quiz page, before the result pages appear. Each type
            // reports to its own view model call with the 0–1000 score, for example 8 of 10 gives
            // 800.
            if (quizType == "jumpQuiz") {
                viewModel.openNewUnit(user, (correctQuizNumber.toDouble() / quizList.size * 1000).toInt())
            } else if (quizType == "testQuiz") {
                viewModel.openAlphabetUnit(user, (correctQuizNumber.toDouble() / quizList.size * 1000).toInt())
            } else {
                // number must hold integer text, since toInt throws otherwise.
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
            // Runs in the composable's scope, so the suspending scroll below does not block the
            // click handler.
            isAudioPlaying.value = true
            val nextPage = pagerState.currentPage + 1
            isSkipBtnClicked.value = false

            // Example: with 13 pages, pressing on page 12 records 12 and closes instead of
            // scrolling.
            if (nextPage == pagerState.pageCount) {
                currentPageIndex.value = pagerState.currentPage
                closeListener()
                return@launch
            }

            // The button goes back to the neutral yellow before any new page is shown.
            nextButtonColorPair.value = COLOR_ID_PAIR_YELLOW

            // Only quiz pages disable the button and may turn check mode on. Result pages keep the
            // button enabled and check mode off.
            if (nextPage < quizList.size) {
                isActionButtonEnabled.value = false
                if (isUsingCheckMode(quizList[nextPage])) {
                    isCheckMode.value = true
                }
            }

            // Suspends until the scroll animation ends. The page collector then sees the new
            // current page.
            pagerState.animateScrollToPage(nextPage)
        }
    } else {
        // check 모드가 아닌 상태에서 버튼 누를 때만 다음 페이지로 이동
        isCheckMode.value = false
    }
}
