/*
 * Renders a translation quiz screen: a pet animation beside a speech bubble holding the sentence,
 * an optional explanation button and a replay-audio button, and below them the line of chosen
 * entries, the option buttons and a result overlay. Remembered Compose state carries the selection
 * through the code. lineElementPairList holds what has been chosen and feeds the action-button
 * toggle and the answer check. buttonStates holds one clicked flag per option index.
 * isAnswerChecked and isAnswerCorrect are written by checkAnswerAndUpdateState and read by the
 * overlay. A single MediaPlayer kept in state is auto-started while this screen is current and is
 * released on dispose or before each replay.
 */
package com.syvora.quiz.ui.view

import android.media.MediaPlayer
import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syvora.domain.model.Quiz
import com.syvora.quiz.R
import com.syvora.quiz.domain.model.QuizItemConfig
import com.syvora.quiz.domain.model.QuizPet
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_BLUE
import com.syvora.quiz.ui.component.DescriptionButton
import com.syvora.quiz.ui.component.FontProvider
import com.syvora.quiz.ui.component.QuizResultOverlay
import com.syvora.quiz.ui.component.RoundedTopBox
import com.syvora.quiz.ui.component.SelectedItemsLine
import com.syvora.quiz.ui.component.TitleText
import com.syvora.quiz.ui.util.checkAnswerAndUpdateState
import com.syvora.quiz.ui.util.OptionButtonList
import com.syvora.util.TextSet
import com.smarttoolfactory.bubble.ArrowAlignment
import com.smarttoolfactory.bubble.ArrowShape
import com.smarttoolfactory.bubble.BubbleCornerRadius
import com.smarttoolfactory.bubble.BubbleState
import com.smarttoolfactory.bubble.bubble

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 번역 테스트 View
 */
@Composable
fun TranslateQuizView(
    quiz: Quiz.PronunciationQuiz,
    config: QuizItemConfig,
    currentScreenIndex: Int,
    screenIndex: Int,
    language: String,
    textSet: Map<String,String> = emptyMap()
) {
    // Ordered list of selected entries, each a string paired with a mutable flag; the same
    // instance is shared with SelectedItemsLine, OptionButtonList and checkAnswerAndUpdateState,
    // so changes made by any of them show up everywhere.
    val lineElementPairList = remember { mutableStateListOf<Pair<String, MutableState<Boolean>>>() }
    // The size is read during composition so the LaunchedEffect keyed on it restarts whenever an
    // entry is added or removed.
    val lineElementCount = lineElementPairList.size
    // isAnswerCorrect starts as true before any check has run, and isAnswerChecked starts as
    // false.
    val isAnswerCorrect = remember { mutableStateOf(true) }
    val isAnswerChecked = remember { mutableStateOf(false) }
    // Kotlin's enum valueOf throws IllegalArgumentException when quiz.pet matches no QuizPet
    // constant name.
    val quizPet = QuizPet.valueOf(quiz.pet)
    // Takes the first element of each option value for the language, giving an empty list when the
    // language has no entry; only the indices are used below, so the shuffle does not affect the
    // flags. For example, three options yield indices 0, 1 and 2.
    val options = (quiz.options[language] ?: mapOf())
        .map { it.value.first() }
        .shuffled()

    // Pairs of option index and clicked flag, passed to OptionButtonList.
    val buttonStates = remember { mutableStateListOf<Pair<Int, MutableState<Boolean>>>() }
    val context = LocalContext.current
    // Holding the player in state lets the replay button and onDispose release the same instance.
    val mediaPlayer = remember { mutableStateOf<MediaPlayer?>(null) }

    // Keyed on the check-pressed value, so the check runs on first composition and again each time
    // that value changes.
    LaunchedEffect(config.checkPressed.value) {
        checkAnswerAndUpdateState(
            config, lineElementPairList, quiz, isAnswerChecked, isAnswerCorrect, language
        )
    }
    // Enables the action button once at least one entry is selected and disables it again when the
    // line becomes empty.
    LaunchedEffect(lineElementCount) {
        config.isActionButtonEnabled.value = lineElementPairList.isNotEmpty()
    }

    // The effect is composed only while this screen is the current one; when currentScreenIndex
    // moves away, it leaves composition and onDispose runs.
    if (currentScreenIndex == screenIndex) {
        DisposableEffect(Unit) {
            // Only the first audio entry is used; with no audio, no player is created.
            val uri: Uri? = quiz.audios.getOrNull(0)?.let { Uri.parse(it) }
            if (uri != null) {
                // MediaPlayer.create returns null when creation fails, and the later safe-call
                // start then does nothing.
                mediaPlayer.value = MediaPlayer.create(context, uri)
                // The delayed start runs on a scope not tied to composition and reads
                // mediaPlayer.value only after one second, so if onDispose has already cleared it,
                // nothing starts.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1000L)
                    mediaPlayer.value?.start()
                }
            }

            // Releasing and nulling the player means the next entry to this screen creates a new
            // one.
            onDispose {
                mediaPlayer.value?.release()
                mediaPlayer.value = null
            }
        }
    }

    // remember is called once per option at a stable position, so the flags persist across
    // recompositions as long as the option count stays the same; for four options, indices 0 to 3
    // each get a flag that starts false.
    options.forEachIndexed { index, _ ->
        val isClicked = remember { mutableStateOf(false) }
        // This block runs on every recomposition; the check stops duplicate pairs for an index
        // from being added.
        if (buttonStates.none { it.first == index }) {
            buttonStates.add(Pair(index, isClicked))
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement =  Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleText(TextSet.value(textSet,"TQUIZ_QUESTION"))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement =  Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val petImageSize = 190.dp
            LottieAnimationControl(
                quizPet.resId,
                isPlaying = true ,
                speed = 1.0f,
                size = petImageSize
            )


            Box(
                modifier = Modifier
                    .bubble(
                        bubbleState = BubbleState(
                            cornerRadius = BubbleCornerRadius(
                                topStart = 35.dp,
                                topEnd = 35.dp,
                                bottomEnd = 35.dp,
                                bottomStart = 35.dp,
                            ),
                            arrowAlignment = ArrowAlignment.LeftBottom,
                            arrowShape = ArrowShape.HalfTriangle,
                        ),
                        color = Color.White
                    )
                    .padding(
                        start = 0.dp,
                        top = 5.dp,
                        end = 5.dp,
                        bottom = 5.dp
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Column {
                    Text(
                        text = quiz.sentence,
                        modifier = Modifier.padding(10.dp),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font2
                    )

                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        Spacer(Modifier.width(10.dp))

                        // Hidden when there is no explanation for this language, missing or empty.
                        if(!quiz.explanation[language].isNullOrEmpty()){
                            // The click only sets isDescriptionBtnClicked on config to true;
                            // nothing here resets it.
                            DescriptionButton(
                                onClick = { config.isDescriptionBtnClicked.value = true },
                                width = 35.dp ,
                                height = 30.dp,
                                colorIdPair =  COLOR_ID_PAIR_BLUE,
                                contentPadding = Pair(0, 0),
                                cornerPercent = Pair(45, 45),
                                animateMaxY = -12f
                            ) {
                                Icon(Icons.Default.Info, contentDescription = null)
                            }
                            Spacer(Modifier.width(5.dp))
                        }

                        DescriptionButton(
                            onClick = {
                                if (quiz.audios.isNotEmpty()) {
                                    // Releasing the previous player first, whether it came from
                                    // auto-play or an earlier replay, keeps only one live instance
                                    // in state.
                                    mediaPlayer.value?.release()

                                    mediaPlayer.value =
                                        MediaPlayer.create(context, Uri.parse(quiz.audios[0]))
                                    mediaPlayer.value?.start()
                                }
                            },
                            width = 35.dp,
                            height = 30.dp,
                            colorIdPair =  COLOR_ID_PAIR_BLUE,
                            contentPadding = Pair(0, 0),
                            cornerPercent = Pair(45, 45),
                            animateMaxY = -12f
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.listen),
                                contentDescription = null
                            )
                        }

                        Spacer(Modifier.width(10.dp))
                    }
                }
            }
        }

        // An empty string stands in when there is no meaning for the language.
        val meaning = quiz.meaning[language] ?: ""

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement =  Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(3.dp))
            // Draws the entries currently in lineElementPairList, with an upper line.
            SelectedItemsLine(lineElementPairList = lineElementPairList, drawUpperLine = true)


            RoundedTopBox {
                Column(modifier = Modifier.padding(horizontal = 10.dp)) {
                    // Receives the shared button flags and selection list, so taps here change the
                    // line shown above and the action-button state.
                    OptionButtonList(
                        Modifier,
                        quiz,
                        buttonStates,
                        lineElementPairList,
                        Pair(0, 0),
                        language
                    )
                }

                Column {
                    // The weighted spacer pushes the result overlay to the bottom of the box.
                    Spacer(Modifier.weight(1f))

                    // The explanation falls back to an empty string through getOrDefault, matching
                    // the check that hides the explanation button.
                    QuizResultOverlay(
                        isAnswerChecked = isAnswerChecked.value,
                        isAnswerCorrect = isAnswerCorrect.value,
                        quiz.explanation.getOrDefault(language,""),
                        meaning,
                        textSet = textSet
                    )
                }
            }
        }
    }
}
