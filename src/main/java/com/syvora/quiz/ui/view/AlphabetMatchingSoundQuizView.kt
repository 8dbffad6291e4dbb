/*
 * Builds a sound-matching quiz screen where the learner pairs each option in a shuffled left
 * column with the same option in a separately shuffled right column. AlphabetMatchingSoundQuizView
 * lays out the title and a box, and hands the "en" option map and the config to
 * MatchingSoundScreen. MatchingSoundScreen keeps focus, enabled and mismatch state per display
 * row, plays an option's audio on every tap, and reports each attempted pair through
 * config.onAMQAnswerChecked. When every left row is disabled it sets config.isActionButtonEnabled
 * to true and calls config.onAnswerChecked(true), which also lets the result overlay show.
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
import androidx.compose.runtime.snapshots.SnapshotStateList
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
import com.syvora.quiz.ui.util.LocalAudioPlayer
import com.syvora.util.TextSet

/**
 * Outer quiz layout: language picks only the explanation text, while textSet supplies the title
 * string.
 */
@Composable
fun AlphabetMatchingSoundQuizView(
    quiz: Quiz.AlphabetQuiz,
    config: QuizItemConfig,
    language: String,
    textSet: Map<String, String> = emptyMap()
) {
    Column (
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleText(title = TextSet.value(textSet, "AMSQUIZ_QUESTION"))
        Spacer(modifier = Modifier.height(32.dp))
        RoundedTopBox {
            // Only the "en" entry of quiz.options is read; when it is missing, the matching grid
            // is not drawn at all.
            quiz.options["en"]?.let { options ->
                MatchingSoundScreen(
                    optionMap = options,
                    config = config
                )
            }

            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.weight(1f))

                // The overlay is always told the answer is correct, and it shows as checked once
                // config.isActionButtonEnabled turns true, which MatchingSoundScreen does when all
                // pairs are found.
                QuizResultOverlay(
                    isAnswerChecked = config.isActionButtonEnabled.value,
                    isAnswerCorrect = true,
                    explanation = quiz.explanation.getOrDefault(language, ""),
                    textSet = textSet
                )
            }
        }
    }
}

@Composable
fun MatchingSoundScreen(
    optionMap: Map<String, List<String>>,
    config: QuizItemConfig
) {
    val context = LocalContext.current
    val audioPlayer = LocalAudioPlayer(context)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Focus indices hold display row numbers, not option positions; -1 means nothing is
        // selected in that column.
        val leftFocusedIdx = remember { mutableIntStateOf(-1) }
        val rightFocusedIdx = remember { mutableIntStateOf(-1) }

        // One flag per display row: true while the row can still be tapped, false once it has been
        // matched.
        val leftEnabledIdx = remember { mutableStateListOf(*Array(optionMap.size) { true }) }
        val rightEnabledIdx = remember { mutableStateListOf(*Array(optionMap.size) { true }) }

        // Set to true for the two rows of the last wrong pair, and cleared again on the next tap
        // that moves focus.
        val leftUnmatchedIdx = remember { mutableStateListOf(*Array(optionMap.size) { false }) }
        val rightUnmatchedIdx = remember { mutableStateListOf(*Array(optionMap.size) { false }) }

        // Recomputed on every recomposition. With an empty option map, none() returns true, so the
        // quiz counts as solved on first composition.
        val isSolved = leftEnabledIdx.none { x -> x }

        val options = optionMap.values.toList()
        // The two columns use independent permutations of option positions, kept across
        // recompositions and reshuffled only when optionMap changes. For example, with [2,0,1] on
        // the left and [1,2,0] on the right, option 2 sits in left row 0 and right row 1.
        val leftIndices = remember(optionMap) { options.indices.shuffled() }
        val rightIndices = remember(optionMap) { options.indices.shuffled() }

        val isAnswerChecked = remember { mutableStateOf(false) }

        // The effect restarts whenever isSolved flips, but acts only on true, so completion is
        // reported once per change to solved.
        LaunchedEffect(isSolved) {    //게임이 끝난 시점에서의 구현
            if (isSolved) {

                config.isActionButtonEnabled.value = true
                config.onAnswerChecked(true)
                isAnswerChecked.value = true
            }
        }


        // Row i shows left slot i beside right slot i, so a row usually does not hold a matching
        // pair.
        for (i in 0 until optionMap.size) {
            val leftOption = options[leftIndices[i]]
            val rightOption = options[rightIndices[i]]

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Each option list must hold at least four entries: index 0 is the label and
                // index 3 is the audio played on tap.
                MatchingPairButton(
                    text = AnnotatedString(text = leftOption[0]),
                    enabled = leftEnabledIdx[i],
                    isFocused = leftFocusedIdx.intValue == i,
                    isUnMatched = leftUnmatchedIdx[i],
                    modifier = Modifier.weight(1f),
                    isAudio = true,
                    onClick = {
                        playSound(audioPlayer, leftOption[3])
                        if(leftFocusedIdx.intValue != i) {
                            // Clearing both columns first means only the most recent wrong pair is
                            // ever marked.
                            leftUnmatchedIdx.resetUnmatchedIndices(
                                rightUnmatchedIdx
                            )

                            leftFocusedIdx.intValue = i

                            // A pair is checked only once both columns have a focus. Tapping an
                            // already focused row again only replays its sound.
                            if(rightFocusedIdx.intValue != -1) {
                                // Lists are compared by value. In the shuffle example, left row 0
                                // and right row 1 both resolve to option 2 and match.
                                if(options[leftIndices[i]] == options[rightIndices[rightFocusedIdx.intValue]]) {
                                    // Both rows are disabled by their display positions, which
                                    // feeds isSolved through the left list.
                                    leftEnabledIdx[leftFocusedIdx.intValue] = false
                                    rightEnabledIdx[rightFocusedIdx.intValue] = false

                                    // Focus is reset so the next pair starts from an empty
                                    // selection.
                                    leftFocusedIdx.intValue = -1
                                    rightFocusedIdx.intValue = -1

                                    config.onAMQAnswerChecked(true)
                                } else {
                                    // After a mismatch both focuses stay set, so the next tap on
                                    // another row is compared with the focus still held in the
                                    // opposite column.
                                    leftUnmatchedIdx[leftFocusedIdx.intValue] = true
                                    rightUnmatchedIdx[rightFocusedIdx.intValue] = true

                                    config.onAMQAnswerChecked(false)
                                }
                            }
                        }
                    }
                )

                Spacer(modifier = Modifier.width(16.dp))

                MatchingPairButton(
                    text = AnnotatedString(text = rightOption[0]),
                    enabled = rightEnabledIdx[i],
                    isFocused = rightFocusedIdx.intValue == i,
                    isUnMatched = rightUnmatchedIdx[i],
                    modifier = Modifier.weight(1f),
                    onClick = {
                        playSound(audioPlayer, rightOption[3])
                        if(rightFocusedIdx.intValue != i) {
                            // Mirrors the left-column handler with the roles of the two columns
                            // swapped.
                            leftUnmatchedIdx.resetUnmatchedIndices(
                                rightUnmatchedIdx
                            )

                            rightFocusedIdx.intValue = i

                            if(leftFocusedIdx.intValue != -1) {
                                if(options[rightIndices[i]] == options[leftIndices[leftFocusedIdx.intValue]]) {
                                    leftEnabledIdx[leftFocusedIdx.intValue] = false
                                    rightEnabledIdx[rightFocusedIdx.intValue] = false

                                    leftFocusedIdx.intValue = -1
                                    rightFocusedIdx.intValue = -1

                                    config.onAMQAnswerChecked(true)
                                } else {
                                    leftUnmatchedIdx[leftFocusedIdx.intValue] = true
                                    rightUnmatchedIdx[rightFocusedIdx.intValue] = true

                                    config.onAMQAnswerChecked(false)
                                }
                            }
                        }
                    }
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Clears mismatch flags in both lists in place. Their sizes stay the same, so row indexing remains
 * valid.
 */
private fun SnapshotStateList<Boolean>.resetUnmatchedIndices(
    other: SnapshotStateList<Boolean>
) {
    this.fill(false)
    other.fill(false)
}

/**
 * Sample data for the preview. Each list follows the label-at-0, audio-at-3 layout the buttons
 * read. The "0", "1" and "2" keys are ignored by MatchingSoundScreen, which works only with the
 * order of the values.
 */
val exampleAmsqQuiz = Quiz.AlphabetQuiz(
    options = mapOf("en" to mapOf(
        "0" to listOf(
            "앋", "", "At",
            "gs://quiz-media.example/UNIT AUDIO FILE/Gomdori/\u1100\u1161.wav"
        ),
        "1" to listOf(
            "암", "", "Am",
            "gs://quiz-media.example/UNIT AUDIO FILE/Gomdori/\u1100\u1161.wav"
        ),
        "2" to listOf(
            "아", "", "A",
            "gs://quiz-media.example/UNIT AUDIO FILE/Gomdori/\u1100\u1161.wav"
        )
    )),
    audio = listOf(
        "gs://quiz-media.example/UNIT AUDIO FILE/Gomdori/\u1100\u1161.wav",
        "gs://quiz-media.example/UNIT AUDIO FILE/Gomdori/\u1100\u1161.wav",
        "gs://quiz-media.example/UNIT AUDIO FILE/Gomdori/\u1100\u1161.wav"
    ),
    type = "amsq"
)

/**
 * Single place that both columns' click handlers use to start playback for an option.
 */
private fun playSound(player: LocalAudioPlayer, url: String) {
    player.playAudio(url)
}


/**
 * The config starts with isActionButtonEnabled set to true, so the preview shows the overlay in
 * its checked state before any pair is matched.
 */
@Preview(backgroundColor = 0xFFD8DCCF, showBackground = true)
@Composable
fun PreviewAlphabetMatchingSoundQuizView() {
    AlphabetMatchingSoundQuizView(
        quiz = exampleAmsqQuiz,
        config = QuizItemConfig(
            isActionButtonEnabled = remember { mutableStateOf(true) },
            isSkipAsCorrect = remember { mutableStateOf(false) },
            isDescriptionBtnClicked = remember { mutableStateOf(false) },
            checkPressed = remember { mutableStateOf(false) },
            isVoiceToTextActivated = remember { mutableStateOf(false) },
            isSkipBtnClicked = remember { mutableStateOf(false) }
        ),
        language = "en"
    )
}
