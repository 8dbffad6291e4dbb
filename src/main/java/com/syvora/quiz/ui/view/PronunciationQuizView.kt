/*
 * Runs one pronunciation quiz screen. It splits the quiz sentence into word and punctuation items,
 * listens to the user through a VoiceToTextParser, and marks an item as pronounced once its text
 * shows up in the recognised speech. The parser's state flow drives everything, and several
 * LaunchedEffects react to it: one marks items, one decides completion when every item is done or
 * recording ends, one handles skip, and one fires on timeout. Whichever of these finishes first
 * reports through config.onAnswerChecked and sets isQuizAnswersChecked. That flag freezes further
 * marking and shows the result overlay. On the visible screen a DisposableEffect plays the prompt
 * audio first and then starts listening.
 */
package com.syvora.quiz.ui.view

import android.Manifest
import android.app.Application
import android.media.MediaPlayer
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.syvora.domain.model.Quiz
import com.syvora.quiz.data.speech.VoiceToTextParser
import com.syvora.quiz.domain.model.PronunciationItem
import com.syvora.quiz.domain.model.QuizItemConfig
import com.syvora.quiz.domain.model.QuizPet
import com.syvora.quiz.ui.component.AudioPlayerButtons
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_BLUE
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_WHITE
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.FontProvider
import com.syvora.quiz.ui.component.PronunciationAnnotatedString
import com.syvora.quiz.ui.component.PronunciationQuizTitle
import com.syvora.quiz.ui.component.QuizResultOverlay
import com.syvora.quiz.ui.component.RoundedTopBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The permission request, skip, timeout and audio effects only run while currentScreenIndex equals
 * screenIndex, so quiz screens composed off-screen stay idle. The textSet map is passed through to
 * the title and the result overlay.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PronunciationQuizView(
    quiz: Quiz.PronunciationQuiz,
    config: QuizItemConfig,
    currentScreenIndex: Int,
    screenIndex: Int,
    language: String,
    textSet:Map<String,String> = emptyMap()
) {
    // 创建一个 MutableState 用于保存动画播放状态
    val isPlaying = remember { mutableStateOf(true) }

    val context = LocalContext.current
    // The player is kept in state so AudioPlayerButtons shares the same instance. The
    // DisposableEffect below creates it, replaces it and releases it.
    var mediaPlayer = remember {
        mutableStateOf<MediaPlayer?>(null)
    }


    // Enum valueOf throws IllegalArgumentException if quiz.pet is not exactly a QuizPet constant
    // name.
    val animationId = QuizPet.valueOf(quiz.pet).resId
    val animationSize =  200.dp

    // Punctuation is matched only as whole elements, so a word with a trailing mark such as "cat."
    // is not treated as a symbol.
    val symbols = listOf(",", "?", "!", ".")

    val filteredElements = quiz.elements.filter { it !in symbols }
    // Example: elements "I", "like", "apples", "." filter to lengths 1 + 4 + 6 = 11, which falls
    // in the third tier and gives a 25 second limit.
    val sumLength = filteredElements.sumBy { it.length }
    val timeLimit = when {
        sumLength <= 5 -> 15
        sumLength <= 10 -> 20
        sumLength <= 15 -> 25
        else -> 35
    }
    // The remember has no key, so the parser and its millisecond limit are fixed at first
    // composition.
    val voiceToTextParser = remember {
        mutableStateOf(VoiceToTextParser(context.applicationContext as Application, timeLimit * 1000))
    }
    val canRecordAudio = remember {
        mutableStateOf(false)
    }
    // If the user denies the permission, canRecordAudio stays false, and neither the speak button
    // nor the audio completion listener will start listening.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            canRecordAudio.value = isGranted
        }
    )
    // Each emission from the parser's state recomposes the view and re-keys the effects that read
    // spokenText, isEnd or isPause.
    val state by voiceToTextParser.value.state.collectAsState()

    // The items are built once. An element counts as blanked when any blank equals it after
    // trimming both strings.
    val pronunciationItems = remember {
        mutableStateListOf<PronunciationItem>().apply {
            quiz.elements.forEach{
                val isSymbol = symbols.contains(it)
                val isBlanked = quiz.blanks.any { s -> s.trim() == it.trim() }
                add(PronunciationItem(it, false, isBlanked, isSymbol))
            }
        }
    }

    val isShowPronouncedText = remember {
        mutableStateOf(false)
    }
    val isWordTapped = remember {
        mutableStateOf(false)
    }
    val isQuizAnswersChecked = remember {
        mutableStateOf(false)
    }
    // Ignored items count as done. An empty item list yields true, so completion would be reported
    // right away.
    val isAllPronounced = pronunciationItems.all {
        if (it.isIgnore) true else it.isPronounced
    }

    // A recording that has ended but is only paused does not count as finished.
    val isFinishedRecording = state.isEnd && !state.isPause

    // Tapping a word shows the pronounced text for 2 seconds. Resetting isWordTapped afterwards lets
    // a later tap start this again.
    LaunchedEffect(key1 = isWordTapped.value) {
        if (isWordTapped.value) {
            isShowPronouncedText.value = true
            delay(2000)
            isShowPronouncedText.value = false
            isWordTapped.value = false
        }
    }

    // mark the words found in the spoken text as pronounced
    LaunchedEffect(state.spokenText) {
        // Matching is a case-insensitive substring test against the whole spoken text, so "cat" is
        // also marked by "category". Items are replaced by index so the snapshot list notifies
        // recomposition.
        pronunciationItems.forEachIndexed { index, correctItem ->
            if (!isQuizAnswersChecked.value) {
                if (!correctItem.isIgnore && state.spokenText.contains(correctItem.text, ignoreCase = true)) {
                    pronunciationItems[index] = correctItem.copy(isPronounced = true)
                }
            }
        }
    }
    // 设置 isQuizAnswersChecked 的 LaunchedEffect 的 onAnswerChecked 回调
    LaunchedEffect(isAllPronounced, isFinishedRecording) {
        if (isAllPronounced || isFinishedRecording) {
            if (!config.isActionButtonEnabled.value) {
                config.isActionButtonEnabled.value = true
                voiceToTextParser.value.stopListening()
                config.onAnswerChecked(isAllPronounced)
                isQuizAnswersChecked.value = true
            }
        }
    }
    // Turning voice-to-text off from outside stops any listening session in progress.
    LaunchedEffect(config.isVoiceToTextActivated.value) {
        if (!config.isVoiceToTextActivated.value) {
            voiceToTextParser.value.stopListening()
        }
    }
    if (currentScreenIndex == screenIndex) {
        // 设置 canRecordAudio 的 LaunchedEffect 的request permissions
        LaunchedEffect(key1 = launcher) {
            launcher.launch(Manifest.permission.RECORD_AUDIO)
        }
        // 设置 isQuizAnswersChecked 的 LaunchedEffect 的 skip 事件
        LaunchedEffect(config.isSkipBtnClicked.value) {
            // Marking every item, punctuation included, makes isAllPronounced true,
            // so the check above reports correct.
            if (config.isSkipBtnClicked.value) {
                // Skip as correct marks every item pronounced, punctuation included. Otherwise the
                // parser is told the answer is incorrect. Both paths set the checked flag, which
                // stops further marking from speech.
                if (config.isSkipAsCorrect.value) {
                    pronunciationItems.forEachIndexed { index, correctItem ->
                        pronunciationItems[index] = correctItem.copy(isPronounced = true)
                    }
                } else {
                    voiceToTextParser.value.incorrectAnswer()
                }
                isQuizAnswersChecked.value = true
            }
        }
        // 设置 Quiz 自己的 LaunchedEffect
        LaunchedEffect(Unit) {
            // With a 25 second limit this waits 25000 ms. It reports false only if nothing else
            // has checked the answer first, and it is cancelled if the screen stops being current.
            delay(timeLimit * 1000L)
            if (!isQuizAnswersChecked.value) {
                config.isActionButtonEnabled.value = true
                voiceToTextParser.value.stopListening()
                config.onAnswerChecked(false)
                isQuizAnswersChecked.value = true
                voiceToTextParser.value.incorrectAnswer()
            }
        }
        // sound effect
        DisposableEffect(Unit) {
            // Any player left from an earlier run is released before a new one is created.
            mediaPlayer.value?.release()
            // 创建 mediaPlayer
            val uri = quiz.audios.getOrNull(0)?.let { Uri.parse(it) }
            // MediaPlayer.create returns null when the media cannot be prepared. That case takes
            // the no-audio branch just like an empty audio list.
            mediaPlayer.value = if (uri != null) MediaPlayer.create(context, uri) else null
            // After a 1 s pause the prompt plays. Its completion listener hides the prompt state
            // and then starts listening, but only if permission was granted, no speech is in
            // progress, and voice-to-text is active.
            val job: Job? = if (mediaPlayer.value != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1000)
                    mediaPlayer.value?.setOnCompletionListener {
                        isPlaying.value = false
                        config.isAudioPlaying.value = false
                        if (canRecordAudio.value && !state.isSpeaking && config.isVoiceToTextActivated.value) {
                            voiceToTextParser.value.startListening()
                        }
                    }
                    mediaPlayer.value?.start()
                }
            } else {
                // Without audio, the prompt state is cleared after 1 s plus 4 s. This branch
                // leaves job null.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1000)
                    delay(4000)
                    isPlaying.value = false
                    config.isAudioPlaying.value = false
                }
                null
            }
            // Cancelling stops a prompt that has not started yet, and releasing frees the native
            // player so AudioPlayerButtons sees null.
            onDispose {
                job?.cancel()
                mediaPlayer.value?.release()
                mediaPlayer.value = null
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is given the speaking flag so it can reflect whether recognition is live.
        PronunciationQuizTitle(state.isSpeaking, textSet)
        // ! Lottie 动画
        LottieAnimationControl(animationId, true, 1.0f, animationSize)
        RoundedTopBox {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
                    verticalArrangement = Arrangement.Top,
                    maxItemsInEachRow = Int.MAX_VALUE
                ) {
                    // Tapping any word sets the shared tap flag, which reveals the pronounced
                    // markings on every item for 2 seconds.
                    pronunciationItems.forEach { wordInfo ->
                        val annotatedString =
                            PronunciationAnnotatedString(wordInfo, isShowPronouncedText.value)
                        val textStyle = TextStyle(
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontProvider.font2
                        )

                        ClickableText(
                            text = annotatedString,
                            style = textStyle,
                            onClick = {
                                isWordTapped.value = true
                            }
                        )
                    }
                }
                // A missing translation for the language shows as empty text.
                Text(
                    text = quiz.meaning[language] ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 10.dp),
                    color = Color.Gray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.font2,
                    textAlign = TextAlign.Center
                )
                // 动画容器 - 沾满容器
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = if (isPlaying.value) {
                        // Alpha 0 hides the controls while the prompt plays but keeps their layout
                        // space, so nothing shifts when they appear.
                        Modifier
                            .fillMaxSize()
                            .alpha(0f)
                    } else {
                        Modifier.fillMaxSize()
                    }
                ) {
                    // pause button
                    AudioPlayerButtons(
                        if (quiz.audios.isNotEmpty()) {
                            quiz.audios[0]
                        } else {
                            null
                        },
                        Modifier.alpha(if (state.isSpeaking) 0f else 1f),
                        COLOR_ID_PAIR_WHITE,
                        mediaPlayer = mediaPlayer,
                        context = context,
                        isVisible = isPlaying.value,
                        isSpeaking = state.isSpeaking,
                        isThereExplanation = !quiz.explanation[language].isNullOrEmpty()
                    )

                    // spacer
                    Spacer(modifier = Modifier.height(16.dp))
                    // speak button
                    if (!isAllPronounced && !isFinishedRecording) {
                        // The button disappears once the quiz is decided. A click is ignored
                        // without permission, during speech, or while voice-to-text is off.
                        AnimatedButton(
                            onClick = {
                                if (canRecordAudio.value && !state.isSpeaking && config.isVoiceToTextActivated.value) {
                                    isPlaying.value = false
                                    voiceToTextParser.value.startListening()
                                }
                            },
                            colorIdPair = COLOR_ID_PAIR_BLUE,
                            cornerPercent = Pair(50, 50),
                            contentPadding = Pair(30, 20)
                        ) {
                            // The label switches to an ellipsis while the recogniser reports
                            // speech.
                            val buttonText = if (state.isSpeaking) {
                                "..."
                            } else {
                                "SPEAK!"
                            }
                            Text(text = buttonText)
                        }
                    }
                }
            }
            // result overlay
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // spacer
                Spacer(modifier = Modifier.weight(1f))

                // The overlay receives the checked flag and whether every item was pronounced. The
                // weighted spacer above pushes it to the bottom of the box.
                QuizResultOverlay(
                    isQuizAnswersChecked.value,
                    isAllPronounced,
                    explanation = quiz.explanation.getOrDefault(language, ""),
                    isPq = true,
                    textSet = textSet
                )
            }
        }
    }
}

/**
 * The composition loads asynchronously from the raw resource and is null until then. Int.MAX_VALUE
 * iterations make the animation loop continuously while isPlaying is true.
 */
@Composable
fun LottieAnimationControl(resId: Int, isPlaying: Boolean, speed: Float, size: Dp) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    LottieAnimation(
        composition = composition,
        modifier = Modifier
            .size(size)
            .padding(top = 35.dp),
        isPlaying = isPlaying,
        speed = speed,
        iterations = Int.MAX_VALUE
    )
}
