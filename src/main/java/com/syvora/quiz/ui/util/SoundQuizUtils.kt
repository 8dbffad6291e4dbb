/*
 * Shows a pronunciation quiz's answer options as sound buttons in shuffled order, and grades the
 * answer the player has assembled. OptionButtonList hands every button the same
 * lineElementPairList along with the shared media player. checkAnswerAndUpdateState joins that
 * list's strings with concatenateElements and compares the result with the quiz answer through
 * isAnswerCorrect. It then reports the outcome through config.onAnswerChecked and marks the answer
 * as checked.
 */
package com.syvora.quiz.ui.util

import android.media.MediaPlayer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.syvora.domain.model.Quiz
import com.syvora.quiz.domain.model.QuizItemConfig
import com.syvora.quiz.ui.component.SoundQuizElementItemButton
import android.content.Context

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OptionButtonList(
    modifier: Modifier,
    quiz: Quiz.PronunciationQuiz,
    buttonStates: SnapshotStateList<Pair<Int, MutableState<Boolean>>>,
    lineElementPairList: SnapshotStateList<Pair<String, MutableState<Boolean>>>,
    indexPair: Pair<Int, Int>,
    language: String = "en",
    mediaPlayer: MutableState<MediaPlayer?> = remember { mutableStateOf(null) },
    context: Context = LocalContext.current
) {
    val options = quiz.options[language]
    // The shuffle is remembered against options, so the order holds across recompositions and
    // changes only when the option map changes. The !! throws if the quiz has no options for the
    // language.
    val shuffledOptions = remember(options) { options!!.entries.toList().shuffled() }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Top,
        ) {
            // buttonStates is read at each option's shuffled position, so it needs at least as
            // many entries as there are options. Each button gets the two strings at indexPair's
            // positions in the option's value list.
            shuffledOptions.forEachIndexed { index, option ->
                SoundQuizElementItemButton(
                    Pair(option.value[indexPair.first], option.value[indexPair.second]),
                    buttonStates[index].second,
                    lineElementPairList,
                    mediaPlayer,
                    context
                )
            }
        }
    }
}

fun concatenateElements(pairList: List<Pair<String, MutableState<Boolean>>>): String {
    // For example, ["ca", "t"] gives "cat", and an empty list gives "".
    return pairList.joinToString("") { it.first }
}

fun isAnswerCorrect(
    answer: String,
    concatenatedString: String,
    quizType: String
): Boolean {
    return if (quizType == "sbq" || quizType == "tq") {
        // These quiz types accept several answers separated by '|'
        val acceptedAnswers = answer.split("|")
        // For example, the answer "cat|kat" accepts "kat", while other quiz types accept "cat|kat"
        // only as that literal text.
        acceptedAnswers.any { it == concatenatedString }
    } else {
        answer == concatenatedString
    }
}

fun checkAnswerAndUpdateState(
    config: QuizItemConfig,
    lineElementPairList: List<Pair<String, MutableState<Boolean>>>,
    quiz: Quiz.PronunciationQuiz,
    isAnswerChecked: MutableState<Boolean>,
    isAnswerCorrect: MutableState<Boolean>,
    language: String = "en"
) {
    // Nothing changes unless check was pressed and at least one element is in the list.
    if (config.checkPressed.value && lineElementPairList.isNotEmpty()) {
        val concatenatedString = concatenateElements(lineElementPairList)
        isAnswerCorrect.value =
            isAnswerCorrect(quiz.answer[language] ?: "", concatenatedString, quiz.type)
        config.onAnswerChecked(isAnswerCorrect.value)
        isAnswerChecked.value = true
    }
}
