/*
 * Renders a sentence-building quiz where the user taps option buttons to assemble an answer line
 * and then sees a result overlay. Remembered state ties the pieces together: a selected-element
 * list shared by the option buttons, the selected line and the answer check; per-option button
 * states sized from the option count; and check flags that the overlay reads. Changing
 * config.checkPressed triggers the answer check, and the selection size decides whether config's
 * action button is enabled. A speech bubble beside the pet animation shows the meaning in the
 * chosen language and, when an explanation exists, a button that sets
 * config.isDescriptionBtnClicked.
 */
package com.syvora.quiz.ui.view

import android.media.MediaPlayer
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.domain.model.Quiz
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

/**
 * The language argument selects which entry of quiz.meaning and quiz.explanation is shown, while
 * textSet supplies UI strings looked up by key through TextSet.value.
 */
@Composable
fun SentenceBuildQuizView(
    quiz: Quiz.PronunciationQuiz,
    config: QuizItemConfig,
    language: String,
    textSet: Map<String,String> = emptyMap()
){
    // Each entry pairs a selected text element with its own Boolean state; because one remembered
    // list goes to SelectedItemsLine, OptionButtonList and checkAnswerAndUpdateState, all three
    // work on the same selection.
    val lineElementPairList = remember { mutableStateListOf<Pair<String, MutableState<Boolean>>>() }
    // Together with isAnswerChecked starting false, the overlay begins unchecked until
    // checkAnswerAndUpdateState writes both values.
    val isAnswerCorrect = remember { mutableStateOf(true) }
    val isAnswerChecked = remember { mutableStateOf(false) }
    // Enum valueOf throws IllegalArgumentException when quiz.pet does not exactly match a QuizPet
    // constant name.
    val pet = QuizPet.valueOf(quiz.pet)
    // Not remembered, so this is rebuilt on every recomposition; for example options {"a": ["I",
    // "me"], "b": ["go"]} give the two items "I" and "go" in random order, and within this
    // function only their count is used, to size buttonStates.
    val engOptions = (quiz.options["en"] ?: emptyMap()) // "en" 옵션만 사용
        .values.map { it.first() }  // 각 리스트의 첫 번째 아이템만 추출
        .shuffled()
    // Holds one entry per option index, carrying the index and a flag for whether that option is
    // used; OptionButtonList receives it.
    val buttonStates = remember { mutableStateListOf<Pair<Int, MutableState<Boolean>>>() }
    val context = LocalContext.current
    // Kept in remembered state so OptionButtonList can hold and replace the current player across
    // recompositions.
    val mediaPlayer = remember { mutableStateOf<MediaPlayer?>(null) }

    // An effect runs on first composition and again whenever its key value changes, so the check
    // also runs once when the screen appears.
    LaunchedEffect(config.checkPressed.value) {
        // checkPressed 값이 바뀔 때마다 정답 확인
        checkAnswerAndUpdateState(
            config,
            lineElementPairList,
            quiz,
            isAnswerChecked,
            isAnswerCorrect
        )
    }

    // Keyed on the size, so size 0 disables the action button and size 1 or more enables it,
    // re-evaluated each time an element is added or removed.
    LaunchedEffect(lineElementPairList.size) {
        config.isActionButtonEnabled.value = lineElementPairList.isNotEmpty()
    }

    // remember is called at the same position for each index, so each option keeps its own flag;
    // the size guard appends only missing indices, e.g. three options add indices 0, 1 and 2 on
    // the first composition and nothing afterwards.
    engOptions.forEachIndexed { index, optionText ->
        val isAnswered = remember { mutableStateOf(false) }
        if (buttonStates.size <= index) buttonStates.add(Pair(index, isAnswered))
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        TitleText(TextSet.value(textSet,"SBQUIZ_QUESTION"))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            LottieAnimationControl(resId = pet.resId, isPlaying = true, speed = 1f, size = 190.dp)
            Box(
                modifier = Modifier
                    .bubble(
                        bubbleState = BubbleState(
                            cornerRadius = BubbleCornerRadius(
                                topStart = 35.dp,
                                topEnd = 35.dp,
                                bottomEnd = 35.dp,
                                bottomStart = 35.dp
                            ),
                            arrowAlignment = ArrowAlignment.LeftBottom,
                            arrowShape = ArrowShape.HalfTriangle
                        ), Color.White
                    )
                    .padding(top = 5.dp, end = 5.dp, bottom = 5.dp),
                contentAlignment = Alignment.TopStart
            )
            {
                Column(modifier = Modifier.padding(start = 5.dp)) {
                    // A meaning missing for the language renders no Text at all rather than an
                    // empty line.
                    quiz.meaning.get(language)?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(10.dp),
                            fontFamily = FontProvider.font2,
                            fontWeight = FontWeight.Bold,
                            fontSize = 18.sp
                        )
                    }
                    // A missing language key and an empty string both hide the button.
                    if(!quiz.explanation[language].isNullOrEmpty()){
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ){
                            Spacer(Modifier.width(10.dp))
                            DescriptionButton(
                                onClick = {config.isDescriptionBtnClicked.value = true},
                                width =35.dp,height =30.dp,
                                colorIdPair = COLOR_ID_PAIR_BLUE,
                                contentPadding = Pair(0,0),cornerPercent = Pair(45,45),
                                animateMaxY = -12f, content = SentenceBuildQuizViewSingletons.bookIcon)
                        }
                    }
                }
            }
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(3.dp))
            // 선택된 아이템 라인
            SelectedItemsLine(lineElementPairList, true)

            Spacer(Modifier.height(8.dp))
            RoundedTopBox {

                Column {
                    // 옵션 버튼들
                    OptionButtonList(
                        Modifier,
                        quiz,
                        buttonStates,
                        lineElementPairList,
                        Pair(0,1),
                        mediaPlayer = mediaPlayer,
                        context = context
                    )
                }

                // The weighted spacer takes the leftover height so the result overlay sits at the
                // bottom of this column.
                Column {
                    Spacer(Modifier.weight(1f))
                    // A missing explanation for the language falls back to getOrDefault's default,
                    // and the answer shown is the whole quiz sentence.
                    QuizResultOverlay(
                        isAnswerChecked = isAnswerChecked.value,
                        isAnswerCorrect = isAnswerCorrect.value,
                        explanation = quiz.explanation.getOrDefault(language,""),
                        answer = quiz.sentence,
                        textSet = textSet,
                        isSbq = true
                    )
                }

            }
        }
    }

}
