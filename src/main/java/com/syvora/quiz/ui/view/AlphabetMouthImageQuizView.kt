/*
 * Renders one alphabet quiz screen: a title, a pronunciation button that replays the quiz's first
 * audio clip, option buttons built from the English options map, and a result overlay. Tapping an
 * option records its index and first letter, enables the shared action button held in config, and
 * plays the option's second entry as audio when there is one. Grading happens only when
 * config.checkPressed becomes true after a selection; the result goes back through
 * config.onAnswerChecked and reveals the overlay. While this screen is the current one, the first
 * audio clip autoplays after one second, and playback stops when the screen stops being current.
 */
package com.syvora.quiz.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.syvora.domain.model.Quiz
import com.syvora.quiz.domain.model.QuizItemConfig
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_BLUE
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_RED
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_WHITE
import com.syvora.quiz.ui.component.OptionButton
import com.syvora.quiz.ui.component.PronunciationMouthWordButton
import com.syvora.quiz.ui.component.QuizResultOverlay
import com.syvora.quiz.ui.component.RoundedTopBox
import com.syvora.quiz.ui.component.TitleText
import com.syvora.quiz.ui.util.LocalAudioPlayer
import com.syvora.util.TextSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Preview sample with a single option keyed "0"; its first element "이" is the shown text and the
 * compared answer, so checking it against "ㅓ" grades as wrong, and "D" is what gets played on tap.
 */
val exampleAmiqQuiz = Quiz.AlphabetQuiz(
    audio = listOf("으", "이", "아"),
    answer = "ㅓ",
    imgURL = "loading_placeholder",
    options = mapOf("en" to mapOf("0" to listOf("이", "D", "i", "nner"))),
    type = "amq"
)

@Composable
fun AlphabetMouthImageQuizView(
    quiz: Quiz.AlphabetQuiz,
    config: QuizItemConfig,
    currentScreenIndex: Int,
    screenIndex: Int,
    language: String,
    textSet: Map<String, String> = emptyMap()
) {
    val context = LocalContext.current
    val player = LocalAudioPlayer(context)

    // -1 means no option is chosen yet, and the grading effect below does nothing until this is at
    // least 0.
    var selectedOptionId by remember { mutableIntStateOf(-1) }
    var selectedAnswer by remember { mutableStateOf("") }
    // Starts true so that a freshly selected option is drawn blue; only a failed check turns the
    // selected option red.
    var isAnswerCorrect by remember { mutableStateOf(true) }
    var hasAnswered by remember { mutableStateOf(false) }

    // Check answer when checkPressed changes
    LaunchedEffect(config.checkPressed.value) {
        if (config.checkPressed.value && selectedOptionId >= 0) {
            // Plain string equality between the tapped option's first element and quiz.answer.
            isAnswerCorrect = quiz.answer == selectedAnswer
            config.onAnswerChecked(isAnswerCorrect)
            hasAnswered = true
        }
    }

    // Audio playback
    if (currentScreenIndex == screenIndex) {
        // Keyed on Unit but placed inside the index check, so it enters when this screen becomes
        // current and is disposed when it stops being current.
        DisposableEffect(Unit) {
            val autoPlayJob = CoroutineScope(Dispatchers.Main).launch {
                delay(1000)
                // An empty audio list passes an empty string to the player rather than skipping
                // the call.
                player.playAudio(quiz.audio.getOrNull(0) ?: "")
            }
            onDispose {
                // Cancelling the job prevents a pending autoplay from firing after the user has
                // already moved to another screen.
                autoPlayJob.cancel()
                player.stopAudio()
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Question text box
        TitleText(TextSet.value(textSet, "AMIQUIZ_QUESTION"))

        Spacer(Modifier.height(12.dp))

        // Pronunciation Mouth Word Button
        PronunciationMouthWordButton(
            quiz = quiz,
            language = language,
            onClick = {
                if (quiz.audio.isNotEmpty()) {
                    player.playAudio(quiz.audio[0])
                }
            }
        )

        Spacer(Modifier.height(16.dp))

        // Main container
        RoundedTopBox {
            // Answer box with options
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(12.dp))

                // Options always come from the "en" entry, whatever the language parameter says,
                // and the position in the map's iteration order serves as the option id; with no
                // "en" entry, no buttons are drawn.
                quiz.options["en"]?.entries?.toList()?.forEachIndexed { i, entry ->
                    val letters = entry.value

                    // letters[0] is read without a size check, so every option list needs at least
                    // one element.
                    OptionButton(
                        text = letters[0],
                        colorIdPair = when {
                            // For example, with option 2 selected and a failed check, option 2 is
                            // drawn red and all the others white; before any check it would be
                            // drawn blue.
                            i == selectedOptionId && isAnswerCorrect -> COLOR_ID_PAIR_BLUE
                            i == selectedOptionId && !isAnswerCorrect -> COLOR_ID_PAIR_RED
                            else -> COLOR_ID_PAIR_WHITE
                        },
                        textColor = if (i == selectedOptionId) Color.White else Color.Black,
                        onCheck = {
                            config.isActionButtonEnabled.value = true
                            selectedOptionId = i
                            selectedAnswer = letters[0]
                            // play sound
                            if (letters.size > 1 && letters[1].isNotEmpty()) {
                                // The second element names the clip to play, and it is skipped
                                // when absent or blank.
                                player.playAudio(letters[1])
                            }
                        })
                }
            }

            // Result overlay
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                // Push result overlay to the bottom
                Spacer(Modifier.weight(1f))
                // Result overlay
                QuizResultOverlay(
                    isAnswerChecked = hasAnswered,
                    isAnswerCorrect = isAnswerCorrect,
                    explanation = quiz.explanation.getOrDefault(language, ""),
                    answer = quiz.answer,
                    textSet = textSet
                )
            }

        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewAlphabetMouthQuizView() {
    // The preview builds its config from remembered states, with the action button already enabled
    // and check not yet pressed, so no grading runs.
    AlphabetMouthImageQuizView(
        exampleAmiqQuiz,
        QuizItemConfig(
            isActionButtonEnabled = remember { mutableStateOf(true) },
            checkPressed = remember { mutableStateOf(false) },
            isSkipBtnClicked = remember { mutableStateOf(false) },
            isDescriptionBtnClicked = remember { mutableStateOf(false) },
            isVoiceToTextActivated = remember { mutableStateOf(false) },
            isSkipAsCorrect = remember { mutableStateOf(false) }
        ),
        currentScreenIndex = 0,
        screenIndex = 0,
        language = "en",
    )
}
