/*
 * Renders a sound-based alphabet quiz in Jetpack Compose, where the learner picks shuffled option
 * buttons to build a word that is checked against the quiz answer. AlphabetSoundQuizView owns the
 * shared state, which is one selection flag per button and the list of picked elements, and hands
 * both to AlphabetOptionButtonList and its buttons. The check runs through config: a true
 * checkPressed triggers the comparison, onAnswerChecked receives the result, and
 * isActionButtonEnabled tracks whether anything is picked. Quiz audio plays automatically only
 * while this screen's index is the current one.
 */
package com.syvora.quiz.ui.view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syvora.domain.model.Quiz
import com.syvora.quiz.domain.model.QuizItemConfig
import com.syvora.quiz.ui.component.AudioPlayerButtons
import com.syvora.quiz.ui.component.ImageComponent
import com.syvora.quiz.ui.component.QuizResultOverlay
import com.syvora.quiz.ui.component.RoundedTopBox
import com.syvora.quiz.ui.component.SelectedItemsLine
import com.syvora.quiz.ui.component.SoundQuizElementItemButton
import com.syvora.quiz.ui.component.TitleText
import com.syvora.quiz.ui.util.LocalAudioPlayer
import com.syvora.util.TextSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Sample data for the preview. Its five alphabetList entries produce five button states, which
 * matches the five options under "en".
 */
val exampleAsqQuiz = Quiz.AlphabetQuiz(
    alphabetList = listOf("", "", "", "", ""),
    answer = "오이",
    audio = listOf("loading_placeholder"),
    explanation = emptyMap(),
    imgURL = "loading_placeholder",
    options = mapOf(
        "en" to mapOf(
            "0" to listOf("오", "loading_placeholder"),
            "1" to listOf("으", "loading_placeholder"),
            "2" to listOf("어", "loading_placeholder"),
            "3" to listOf("아", "loading_placeholder"),
            "4" to listOf("이", "loading_placeholder"),
        )
    ),
    type = "asq"
)

@Composable
fun AlphabetSoundQuizView(
    quiz: Quiz.AlphabetQuiz,
    config: QuizItemConfig,
    currentScreenIndex: Int,
    screenIndex: Int,
    language: String,
    textSet: Map<String, String>? = mapOf()
) {
    val context = LocalContext.current
    val player = LocalAudioPlayer(context)
    // Holds one flag per position. Position i is paired with the shuffled option i, so
    // alphabetList needs at least as many entries as the "en" options, or the lookup
    // buttonStates[index] throws.
    val buttonStates = remember { mutableStateListOf<Pair<Int, MutableState<Boolean>>>() }
    val lineElementPairList = remember { mutableStateListOf<Pair<String, MutableState<Boolean>>>() }
    val isAnswerCorrect = remember { mutableStateOf(true) }
    val isAnswerChecked = remember { mutableStateOf(false) }

    // This is keyed on the flag's value, so it reruns on every flip. The comparison only happens
    // when the flag is true and something is picked. For example, picking "오" then "이" joins to
    // "오이", which equals the sample answer.
    LaunchedEffect(config.checkPressed.value) {
        if (config.checkPressed.value && lineElementPairList.isNotEmpty()) {
            val concatenatedString = lineElementPairList.joinToString("") { it.first }
            isAnswerCorrect.value = quiz.answer == concatenatedString
            config.onAnswerChecked(isAnswerCorrect.value)
            isAnswerChecked.value = true
        }
    }

    // Keyed on size, so the action button re-enables or disables whenever an element is added or
    // removed.
    LaunchedEffect(lineElementPairList.size) {
        config.isActionButtonEnabled.value = lineElementPairList.isNotEmpty()
    }

    // When this screen stops being current, the effect leaves composition and onDispose runs.
    if (currentScreenIndex == screenIndex) {
        DisposableEffect(Unit) {
            // This scope is not tied to composition, so only the job.cancel call in onDispose ends
            // a playback that is still pending.
            val job = CoroutineScope(Dispatchers.Main).launch {
                delay(1000)
                // getOrNull avoids an index exception when the quiz has no audio entries.
                player.playAudio(quiz.audio.getOrNull(0) ?: "")
            }
            onDispose {
                job.cancel()
                player.stopAudio()
            }
        }
    }

    // remember inside the loop keeps one state per index across recompositions. The size check
    // stops re-adding, so the list grows only up to alphabetList's length.
    quiz.alphabetList.forEachIndexed { index, _ ->
        val buttonState = remember { mutableStateOf(false) }
        if (index >= buttonStates.size) buttonStates.add(index to buttonState)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TitleText(TextSet.value(textSet, "ASQUIZ_QUESTION"))
        Spacer(modifier = Modifier.height(16.dp))
        ImageComponent(url = quiz.imgURL, contentScale = ContentScale.Crop, modifier = Modifier)
        Spacer(modifier = Modifier.height(16.dp))
        SelectedItemsLine(lineElementPairList = lineElementPairList)
        Spacer(modifier = Modifier.height(16.dp))
        RoundedTopBox {
            Column(horizontalAlignment = Alignment.Start) {
                Spacer(modifier = Modifier.height(16.dp))
                AlphabetOptionButtonList(Modifier, quiz, buttonStates, lineElementPairList, player, context)
            }
            // The weighted spacer takes the free height above the result overlay inside the box.
            Column(horizontalAlignment = Alignment.Start) {
                Spacer(modifier = Modifier.weight(1f))
                QuizResultOverlay(
                    isAnswerChecked = isAnswerChecked.value,
                    isAnswerCorrect = isAnswerCorrect.value,
                    explanation = quiz.explanation.getOrDefault(language, ""),
                    answer = quiz.answer,
                    textSet = textSet
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun AlphabetOptionButtonList(
    modifier: Modifier,
    quiz: Quiz.AlphabetQuiz,
    buttonStates: SnapshotStateList<Pair<Int, MutableState<Boolean>>>,
    lineElementPairList: SnapshotStateList<Pair<String, MutableState<Boolean>>>,
    player: LocalAudioPlayer,
    context: Context
) {
    // Only the "en" options are read, whatever language is passed. The !! below throws if that key
    // is absent.
    val options = quiz.options["en"]
    // Keyed on options, so the shuffle order stays stable across recompositions and changes only
    // when a different map instance arrives.
    val shuffledOptions = remember(options) { options!!.entries.toList().shuffled() }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Top
        ) {
            // Each option's first two list entries are paired into the button element, so a list
            // with fewer than two entries throws.
            shuffledOptions.forEachIndexed { index, (_, optionDataList) ->
                SoundQuizElementItemButton(
                    element = optionDataList[0] to optionDataList[1],
                    buttonState = buttonStates[index].second,
                    lineElementPairList = lineElementPairList,
                    mediaPlayer = player
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        AudioPlayerButtons(
            audio = quiz.audio.getOrNull(0),
            mediaPlayer = player,
            context = context
        )
    }
}

/**
 * The two screen indices are equal here, so the delayed autoplay effect is active in the preview.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PreviewAlphabetSoundQuizView() {
    AlphabetSoundQuizView(
        quiz = exampleAsqQuiz,
        config = QuizItemConfig(
            isDescriptionBtnClicked = remember { mutableStateOf(true) },
            checkPressed = remember { mutableStateOf(false) },
            isActionButtonEnabled = remember { mutableStateOf(false) },
            isSkipBtnClicked = remember { mutableStateOf(false) },
            isVoiceToTextActivated = remember { mutableStateOf(false) },
            isAudioPlaying = remember { mutableStateOf(false) }
        ),
        currentScreenIndex = 0,
        screenIndex = 0,
        language = "en"
    )
}
