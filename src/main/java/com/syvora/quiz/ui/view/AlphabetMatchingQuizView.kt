/*
 * Renders an alphabet matching quiz in Compose. The outer view picks the option lists for the
 * given language and shows a title, the matching grid and a result overlay, while MatchingScreen
 * holds all selection state. Each option appears twice, once in a shuffled left column and once in
 * a separately shuffled right column. Tapping one button on each side compares the two rows'
 * options and either disables both or marks them unmatched. Every comparison is reported through
 * config.onAMQAnswerChecked, and once all left buttons are disabled an effect enables the action
 * button and reports the quiz as answered correctly.
 */
package com.syvora.quiz.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.syvora.domain.model.Quiz
import com.syvora.quiz.domain.model.QuizItemConfig
import com.syvora.quiz.ui.component.MatchingPairButton
import com.syvora.quiz.ui.component.QuizResultOverlay
import com.syvora.quiz.ui.component.RoundedTopBox
import com.syvora.quiz.ui.component.TitleText
import com.syvora.quiz.ui.component.getHighlightedTextList
import com.syvora.quiz.ui.util.LocalAudioPlayer
import com.syvora.util.TextSet

/**
 * If quiz.options has no entry for language, the matching grid is left out while the title and
 * overlay still show. A missing explanation falls back to an empty string, and the title is looked
 * up in textSet by key.
 */
@Composable
fun AlphabetMatchingQuizView(
    quiz: Quiz.AlphabetQuiz,
    config: QuizItemConfig,
    language: String,
    textSet: Map<String, String> = emptyMap()
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TitleText(title = TextSet.value(textSet, "AMQUIZ_QUESTION"))
        Spacer(modifier = Modifier.height(32.dp))
        RoundedTopBox {
            quiz.options[language]?.let { optionMap ->
                MatchingScreen(optionMap, config)
            }
            Column {
                // The weighted spacer takes the free height of this column so the overlay sits
                // below it.
                Spacer(modifier = Modifier.weight(1f))
                QuizResultOverlay(
                    config.isActionButtonEnabled.value,
                    true,
                    quiz.explanation.getOrDefault(language, ""),
                    textSet = textSet
                )
            }
        }
    }
}

/**
 * Every per-button state list is indexed by displayed row, not by option index; leftIndices and
 * rightIndices map a row back to its option.
 */
@Composable
private fun MatchingScreen(optionMap: Map<String, List<String>>, config: QuizItemConfig) {
    // -1 means nothing is focused on that side; otherwise the value is a row index.
    val focusedLeftIndex = remember { mutableIntStateOf(-1) }
    val focusedRightIndex = remember { mutableIntStateOf(-1) }
    val enableLeftIndex =
        remember { mutableStateListOf(*Array(optionMap.size) { true }) }
    val enableRightIndex =
        remember { mutableStateListOf(*Array(optionMap.size) { true }) }
    // Set to true for the two rows of the last failed pair, and cleared again by the next new
    // selection.
    val unmatchedLeftIndex =
        remember { mutableStateListOf(*Array(optionMap.size) { false }) }
    val unmatchedRightIndex =
        remember { mutableStateListOf(*Array(optionMap.size) { false }) }
    // Solved once every left button has been disabled by a correct match
    val isSolved = enableLeftIndex.none { it }
    val options = optionMap.values.toList()
    // These are two independent permutations of 0 until size, reshuffled only when optionMap
    // changes. For example, with three options, leftIndices [2,0,1] and rightIndices [1,2,0] put
    // options[2] at left row 0 and at right row 1.
    val leftIndices =
        remember(optionMap) { options.indices.shuffled() }
    val rightIndices =
        remember(optionMap) { options.indices.shuffled() }
    val isFinished = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val audioPlayer = LocalAudioPlayer(context = context)

    // Runs whenever isSolved changes but acts only once it is true. With an empty optionMap the
    // enable list is empty, none on it is true, and the quiz counts as solved on first
    // composition.
    LaunchedEffect(isSolved) {
        if (isSolved) {
            config.isActionButtonEnabled.value = true
            config.onAnswerChecked.invoke(true)
            isFinished.value = true
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // Called before each new focus, so unmatched marks last only until the next different
        // selection.
        fun resetUnmatchedIndex() {
            unmatchedLeftIndex.fill(false)
            unmatchedRightIndex.fill(false)
        }

        for (index in 0 until optionMap.size) {
            val leftLetter = options[leftIndices[index]]
            val rightLetter = options[rightIndices[index]]

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The left button shows only the first entry of its option list.
                MatchingPairButton(
                    text = AnnotatedString(leftLetter[0]),
                    enabled = enableLeftIndex[index],
                    isFocused = focusedLeftIndex.intValue == index,
                    isUnMatched = unmatchedLeftIndex[index],
                    onClick = {
                        fun playSound(str: String) {
                            audioPlayer.playAudio(str)
                        }

                        // The fifth entry of an option is its audio file
                        playSound(leftLetter[4])

                        if (focusedLeftIndex.intValue != index) {
                            // Tapping the already focused left row skips all of this and only
                            // plays its sound again.
                            resetUnmatchedIndex()
                            focusedLeftIndex.intValue = index

                            // A pair is checked only when the right side already has a focus;
                            // otherwise the left choice just waits.
                            if (focusedRightIndex.intValue != -1) {

                                // Options are compared as lists by equality, so rows match when
                                // they show equal option lists. Continuing the example, left row 0
                                // and right row 1 both hold options[2] and match, while left row 0
                                // with right row 0 (options[1]) does not.
                                if (options[leftIndices[index]] == options[rightIndices[focusedRightIndex.intValue]]) {
                                    // A match disables both rows and clears both focuses, so the
                                    // next pair starts with nothing selected.
                                    enableLeftIndex[focusedLeftIndex.intValue] = false
                                    enableRightIndex[focusedRightIndex.intValue] = false
                                    focusedLeftIndex.intValue = -1
                                    focusedRightIndex.intValue = -1
                                    config.onAMQAnswerChecked.invoke(true)
                                } else {
                                    // On a mismatch both focuses are kept, so the next tap on
                                    // another row is compared against the other side's still
                                    // focused row.
                                    unmatchedLeftIndex[focusedLeftIndex.intValue] = true
                                    unmatchedRightIndex[focusedRightIndex.intValue] = true
                                    config.onAMQAnswerChecked.invoke(false)
                                }
                            }
                        }
                    },
                    modifier = Modifier.weight(1f)
                )
                Spacer(modifier = Modifier.width(16.dp))
                // The right button's text comes from getHighlightedTextList with its focus flag,
                // and unlike the left button its click plays no sound.
                MatchingPairButton(
                    text = getHighlightedTextList(
                        rightLetter,
                        focusedRightIndex.intValue == index
                    ),
                    enabled = enableRightIndex[index],
                    isFocused = focusedRightIndex.intValue == index,
                    isUnMatched = unmatchedRightIndex[index],
                    onClick = {
                        if (focusedRightIndex.intValue != index) {
                            resetUnmatchedIndex()
                            focusedRightIndex.intValue = index

                            if (focusedLeftIndex.intValue != -1) {

                                // This mirrors the left-side check with the two sides swapped; a
                                // match or mismatch updates the same state and reports through the
                                // same callback.
                                if (options[rightIndices[index]] == options[leftIndices[focusedLeftIndex.intValue]]) {
                                    enableLeftIndex[focusedLeftIndex.intValue] = false
                                    enableRightIndex[focusedRightIndex.intValue] = false
                                    focusedLeftIndex.intValue = -1
                                    focusedRightIndex.intValue = -1
                                    config.onAMQAnswerChecked.invoke(true)
                                } else {
                                    unmatchedLeftIndex[focusedLeftIndex.intValue] = true
                                    unmatchedRightIndex[focusedRightIndex.intValue] = true
                                    config.onAMQAnswerChecked.invoke(false)
                                }
                            }
                        }
                    },
                    modifier = Modifier.weight(1f)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

}

/**
 * This sample quiz has three options under "en". Each list holds five entries, so index 4, which
 * the left button plays, exists.
 */
val exampleAmqQuiz = Quiz.AlphabetQuiz(
    options = mapOf(
        "en" to mapOf(
            "0" to listOf("\uc54b", "A", "B", "C", "gs://audio.example/UNIT AUDIO FILE/Gomdori/\u1100\u1161.wav"),
            "1" to listOf("\uc554", "D", "E", "F", "gs://audio.example/UNIT AUDIO FILE/Gomdori/\u1100\u1161.wav"),
            "2" to listOf("\uc544", "G", "H", "I", "gs://audio.example/UNIT AUDIO FILE/Gomdori/\u1100\u1161.wav"),
        )
    ),
    audio = listOf(
        "gs://audio.example/UNIT AUDIO FILE/Gomdori/\u1100\u1161.wav",
        "gs://audio.example/UNIT AUDIO FILE/Gomdori/\u1100\u1161.wav",
        "gs://audio.example/UNIT AUDIO FILE/Gomdori/\u1100\u1161.wav"
    ),
    type = "amq"

)

@Preview(showBackground = true)
@Composable
fun PreviewAlphabetMatchingQuizView() {
    // The preview builds a QuizItemConfig from remembered states with the action button already
    // enabled. It uses the "en" key that exampleAmqQuiz provides.
    AlphabetMatchingQuizView(
        exampleAmqQuiz,
        QuizItemConfig(
            isActionButtonEnabled = remember { mutableStateOf(true) },
            checkPressed = remember { mutableStateOf(false) },
            isSkipAsCorrect = remember { mutableStateOf(false) },
            isDescriptionBtnClicked = remember { mutableStateOf(false) },
            isVoiceToTextActivated = remember { mutableStateOf(false) },
            isSkipBtnClicked = remember { mutableStateOf(false) },
        ),
        language = "en"
    )
}
