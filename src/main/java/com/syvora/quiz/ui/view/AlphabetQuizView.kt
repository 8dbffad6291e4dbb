/*
 * Renders an alphabet quiz screen in Compose: a title, an image, a row of character buttons, then
 * option buttons and a result overlay inside a rounded box. The selected option and the check
 * result live in remembered local state. Tapping an option records its index and enables the
 * shared action button through config. When config.checkPressed becomes true, an effect compares
 * the chosen option's first element with quiz.answer, reports the result through
 * config.onAnswerChecked, clears the flag and marks the answer as checked, which recolours the
 * options and updates the overlay. Audio plays only while this screen is the current one, starting
 * after one second.
 */
package com.syvora.quiz.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syvora.domain.model.Quiz
import com.syvora.quiz.domain.model.QuizItemConfig
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_BLUE
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_RED
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_WHITE
import com.syvora.quiz.ui.component.getHighlightedTextList
import com.syvora.quiz.ui.component.ImageComponent
import com.syvora.quiz.ui.component.OptionButton
import com.syvora.quiz.ui.component.PronunciationCharacterButton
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
 * Sample data for the preview. Each option list starts with the candidate character, which is the
 * value the check compares with answer, so option "1" is the correct one here.
 */
val exampleAqQuiz = Quiz.AlphabetQuiz(
    alphabetList = listOf("아", "기"),
    answer = "아",
    audio = listOf("gs://quiz-audio.example/UNIT AUDIO FILE/Gomdori/\u1100\u1161.wav"),
    imgURL = "loading_placeholder",
    options = mapOf("en" to mapOf("0" to listOf("오", "M", "o", "dern"),
        "1" to listOf("아", "M", "a", "dam"),
        "2" to listOf("이", "T", "i", "ssue")
    )),
    type = "aq"
)

/**
 * The language argument selects both the option map and the explanation. Audio plays only when
 * currentScreenIndex equals screenIndex.
 */
@Composable
fun AlphabetQuizView(
    quiz: Quiz.AlphabetQuiz,
    config: QuizItemConfig,
    currentScreenIndex: Int,
    screenIndex: Int,
    language: String,
    textSet: Map<String, String> = emptyMap(),
) {
    val context = LocalContext.current
    val player = LocalAudioPlayer(context)
    // The value -1 means nothing is selected, so no option index matches it and the check effect
    // does nothing.
    val selectedOptionIndex = remember { mutableIntStateOf(-1) }
    // This starts as true, so before any check a selected option is drawn blue. It turns red only
    // after a wrong check.
    val isAnswerCorrect = remember { mutableStateOf(true) }
    val isAnswerChecked = remember { mutableStateOf(false) }

    // This list is indexed with selectedOptionIndex, which comes from iterating the same map's
    // entries below, so both rely on the map's iteration order matching.
    val quizEntryValues = quiz.options[language]?.values?.toList() ?: emptyList()

    // The effect is keyed on checkPressed, so it reruns when the value is reset to false, but the
    // guard makes that second run do nothing. For example, choosing index 1 in the sample gives
    // "아", which equals the answer, so true is reported.
    LaunchedEffect(config.checkPressed.value) {
        if (config.checkPressed.value && selectedOptionIndex.intValue >= 0) {
            isAnswerCorrect.value = quiz.answer == quizEntryValues[selectedOptionIndex.intValue][0]
            config.onAnswerChecked.invoke(isAnswerCorrect.value)
            config.checkPressed.value = false
            isAnswerChecked.value = true
        }
    }

    // 오디오 재생 로직
    if (currentScreenIndex == screenIndex) {
        // The Unit key starts one job each time this branch enters composition. When the indexes
        // stop matching, onDispose cancels a pending delay and stops playback.
        DisposableEffect(Unit) {
            // This scope is not tied to the composition, so the job must be cancelled by hand in
            // onDispose.
            val job = CoroutineScope(Dispatchers.Main).launch {
                delay(1000)
                player.playAudio(quiz.audio.getOrNull(0) ?: "")
            }
            onDispose {
                job.cancel()
                player.stopAudio()
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        TitleText(TextSet.value(textSet,"AQUIZ_QUESTION"))

        Spacer(modifier = Modifier.height(16.dp))

        ImageComponent(
            url = quiz.imgURL,
            contentScale = ContentScale.Crop,
            modifier = Modifier
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only the character equal to the answer is clickable and replays the quiz audio. The
            // others are shown inert.
            quiz.alphabetList?.forEach { character ->

                if (character == quiz.answer) {
                    PronunciationCharacterButton(
                        text = character,
                        clickable = true,
                        onClick = {
                            if(quiz.audio.isNotEmpty()) player.playAudio(quiz.audio.getOrNull(0) ?: "")
                    },
                    )
                    Spacer(modifier=Modifier.width(8.dp))
                } else {
                    PronunciationCharacterButton(
                        text = character,
                        clickable = false,
                        onClick = {},
                    )
                    Spacer(modifier=Modifier.width(8.dp))
                }

            }
        }

        Spacer(modifier = Modifier.height(16.dp))

    RoundedTopBox {
    Column(
        modifier = Modifier
            .padding(horizontal = 10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        quiz.options[language]?.entries?.toList()?.forEachIndexed { index, optionEntry ->
            val option = optionEntry.value

            val highlightPair = when {
                index == selectedOptionIndex.intValue && isAnswerCorrect.value -> COLOR_ID_PAIR_BLUE // 정답이면서 선택된 경우
                index == selectedOptionIndex.intValue && !isAnswerCorrect.value -> COLOR_ID_PAIR_RED // 정답이 아니면서 선택된 경우
                else -> COLOR_ID_PAIR_WHITE // 선택되지 않은 경우
            }
            val textColor = if (index == selectedOptionIndex.intValue) Color.White else Color.Black

            OptionButton(
                text = getHighlightedTextList(
                    option,
                    index == selectedOptionIndex.intValue
                ),
                colorIdPair = highlightPair,
                textColor = textColor,
                onCheck = {
                    config.isActionButtonEnabled.value = true
                    selectedOptionIndex.intValue = index
                }
            )
        }
    }

        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start
        ) {
            // This gives null when no option starts with the answer or the language is missing.
            val correctOption = quiz.options[language]?.values?.firstOrNull { it.first() == quiz.answer }
            // The weight pushes the result overlay to the bottom of the available height.
            Spacer(modifier = Modifier.weight(1f))
            QuizResultOverlay(
                isAnswerChecked = isAnswerChecked.value,
                isAnswerCorrect = isAnswerCorrect.value,
                explanation = quiz.explanation.getOrDefault(language, ""),
                answerArray = correctOption,
                textSet = textSet
            )
        }
    }
  }
}
/**
 * The preview passes equal screen indexes, so the delayed audio effect runs here too.
 */
@Preview
@Composable
fun PreviewAlphabetQuizView() {
    AlphabetQuizView(
        quiz = exampleAqQuiz,
        config = QuizItemConfig(
            isActionButtonEnabled = remember { mutableStateOf(true) },
            checkPressed = remember { mutableStateOf(false) },
            isDescriptionBtnClicked = remember { mutableStateOf(false) },
            isAudioPlaying = remember { mutableStateOf(false) },
            isVoiceToTextActivated = remember { mutableStateOf(false) },
        ),
        currentScreenIndex = 0,
        screenIndex = 0,
        language = "en"
    )
}
