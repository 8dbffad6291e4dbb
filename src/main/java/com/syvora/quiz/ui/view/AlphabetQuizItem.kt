/*
 * Routes an alphabet quiz to one of seven view composables chosen by its type code, passing the
 * config, language and text set through unchanged.
 */
package com.syvora.quiz.ui.view

import androidx.compose.runtime.Composable
import com.syvora.domain.model.Quiz
import com.syvora.quiz.domain.model.QuizItemConfig

/**
 * The two matching variants get no screen indices; the other five get both currentScreenIndex and
 * screenIndex.
 */
@Composable
fun AlphabetQuizItem(
    quiz: Quiz.AlphabetQuiz,
    config: QuizItemConfig,
    currentScreenIndex: Int,
    screenIndex: Int,
    language: String,
    textSet: Map<String, String>,
) {
    // There is no else branch, so an unrecognised type code draws nothing.
    when (quiz.type) {
        "aq" -> AlphabetQuizView(quiz, config, currentScreenIndex, screenIndex, language, textSet)
        "amq" -> AlphabetMatchingQuizView(quiz, config, language, textSet)
        "apq" -> AlphabetPronunciationQuizView(quiz, config, currentScreenIndex, screenIndex, language, textSet)
        "asq" -> AlphabetSoundQuizView(quiz, config, currentScreenIndex, screenIndex, language, textSet)
        "amiq" -> AlphabetMouthImageQuizView(quiz, config, currentScreenIndex, screenIndex, language, textSet)
        "amsq" -> AlphabetMatchingSoundQuizView(quiz, config, language, textSet)
        "ascq" -> AlphabetSoundCombinationQuizView(quiz, config, currentScreenIndex, screenIndex, language, textSet)
    }
}
