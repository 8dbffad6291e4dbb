/*
 * Renders one alphabet sound-combination question: two letter-pair buttons joined by "+" and "=",
 * a "?" button for the target sound, a list of option buttons, and a result overlay. Tapping an
 * option records its index and text, enables the shared action button through config and may play
 * that option's clip. When config.checkPressed turns true, the stored text is compared with
 * quiz.answer, the result goes to config.onAnswerChecked, and the overlay is shown. An option must
 * be picked before a check has any effect, because the check is gated on answerIndex.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syvora.domain.model.Quiz
import com.syvora.quiz.R
import com.syvora.quiz.domain.model.QuizItemConfig
import com.syvora.quiz.ui.component.ASCQButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_BLUE
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_RED
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_WHITE
import com.syvora.quiz.ui.component.FontProvider
import com.syvora.quiz.ui.component.OptionButton
import com.syvora.quiz.ui.component.QuizResultOverlay
import com.syvora.quiz.ui.component.RoundedTopBox
import com.syvora.quiz.ui.component.TitleText
import com.syvora.quiz.ui.util.LocalAudioPlayer
import com.syvora.util.TextSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AlphabetSoundCombinationQuizView(
    quiz: Quiz.AlphabetQuiz,
    config: QuizItemConfig,
    currentScreenIndex: Int,
    screenIndex: Int,
    language: String,
    textSet: Map<String, String> = emptyMap(),
) {
    val context = LocalContext.current
    val audioPlayer = LocalAudioPlayer(context)
    // -1 means no option is selected yet; this value gates the check and decides which option gets
    // a highlight colour.
    var answerIndex by remember { mutableIntStateOf(-1) }
    var answerText by remember { mutableStateOf<String>("") }
    // Starts true so that a freshly selected option shows blue before any check; a failed check
    // turns that same option red.
    var isCorrectAnswer by remember { mutableStateOf(true) }
    var showResultOverlay by remember { mutableStateOf(false) }

    // Keyed on the flag's value, so the effect reruns each time it flips. Only a true value with a
    // selection does work, and the comparison is an exact, case-sensitive String equality between
    // the chosen option's label and quiz.answer.
    LaunchedEffect(config.checkPressed.value) {
        if (config.checkPressed.value && answerIndex >= 0) {
            isCorrectAnswer = quiz.answer == answerText
            config.onAnswerChecked(isCorrectAnswer)
            showResultOverlay = true
        }
    }

    // Plays the question audio shortly after this screen becomes the visible one
    if (currentScreenIndex == screenIndex) {
        // Keyed on Unit, so the effect starts once when this branch enters composition. When
        // currentScreenIndex moves away, onDispose cancels a still-pending play and stops any
        // audio already running.
        DisposableEffect(Unit) {
            val playJob = CoroutineScope(Dispatchers.Main).launch {
                // Waits 1000 ms before playing; leaving the screen within that second cancels the
                // job, so no audio plays.
                delay(1000)
                audioPlayer.playAudio(quiz.audio.getOrNull(0) ?: "")
            }
            onDispose {
                playJob.cancel()
                audioPlayer.stopAudio()
            }
        }
    }


    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TitleText(TextSet.value(textSet, "ASCQUIZ_QUESTION"))
        Spacer(modifier = Modifier.height(12.dp))
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Matching weighted spacers on both ends centre the equation row horizontally.
            Spacer(modifier = Modifier.weight(1f))

            // Reads alphabetList indices 0 to 3, so the list needs at least four entries or this
            // throws IndexOutOfBoundsException.
            ASCQButton(
                quiz.alphabetList[0],
                quiz.alphabetList[1],
                Color.Black,
                Pair(R.color.white, R.color.gray_E6E6E6),
                audioPlayer
            )
            androidx.compose.material3.Text(
                text = "+",
                modifier = Modifier.padding(horizontal = 10.dp),
                color = Color.Black,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.font2
            )
            ASCQButton(
                quiz.alphabetList[2],
                quiz.alphabetList[3],
                Color.Black,
                Pair(R.color.white, R.color.gray_E6E6E6),
                audioPlayer
            )
            androidx.compose.material3.Text(
                text = "=",
                modifier = Modifier.padding(horizontal = 10.dp),
                color = Color.Black,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.font2
            )
            // Plays the same clip as the automatic question audio, but indexes audio[0] directly,
            // so an empty audio list throws here.
            ASCQButton(
                "?",
                quiz.audio[0],
                Color.White,
                COLOR_ID_PAIR_BLUE,
                audioPlayer
            )

            Spacer(modifier = Modifier.weight(1f))

        }

        Spacer(modifier = Modifier.height(16.dp))

        RoundedTopBox {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(12.dp))
                // Options always come from the "en" entry, whatever language is. Each value list
                // holds the label at [0], which is also the text checked against the answer, and
                // an optional clip at [1]. No "en" key means no options.
                quiz.options["en"]?.entries?.forEachIndexed { index, entry ->
                    val value = entry.value
                    // Example: with answerIndex 2, option 2 is blue before a check and red after a
                    // wrong one. Every other index stays white.
                    val colorIdPair = when {
                        index == answerIndex && isCorrectAnswer -> COLOR_ID_PAIR_BLUE
                        index == answerIndex && !isCorrectAnswer -> COLOR_ID_PAIR_RED
                        else -> COLOR_ID_PAIR_WHITE
                    }
                    val textColor = if (index == answerIndex) Color.White else Color.Black
                    // A tap enables the action button, stores the index and label, and plays a
                    // clip only when a second, non-empty element exists.
                    OptionButton(
                        value[0],
                        colorIdPair,
                        textColor,
                        onCheck = {
                            config.isActionButtonEnabled.value = true
                            answerIndex = index
                            answerText = value[0]
                            if (value.size > 1 && value[1].isNotEmpty()) {
                                audioPlayer.playAudio(value[1])
                            }
                        }
                    )
                }
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The weighted spacer pushes the overlay to the bottom of the rounded box.
                Spacer(modifier = Modifier.weight(1f))

                // The overlay appears only after a check with a selection. The explanation is
                // looked up by language, with an empty fallback when there is no entry.
                QuizResultOverlay(
                    isAnswerChecked = showResultOverlay,
                    isAnswerCorrect = isCorrectAnswer,
                    explanation = quiz.explanation.getOrDefault(language, ""),
                    answer = quiz.answer,
                    textSet = textSet
                )
            }
        }
    }
}
