/*
 * Routes a pronunciation quiz to one of four view composables by its type code, passing config,
 * language and text set through.
 */
package com.syvora.quiz.ui.view

import androidx.compose.runtime.Composable
import com.syvora.domain.model.Quiz
import com.syvora.quiz.domain.model.QuizItemConfig

/**
 * Only the sentence-build variant leaves out the screen indices.
 */
@Composable
fun PronunciationQuizItem(
    quiz: Quiz.PronunciationQuiz,
    config: QuizItemConfig,
    currentScreenIndex: Int,
    screenIndex: Int,
    language: String,
    textSet: Map<String, String>,
) {
    // Any other type code draws nothing.
    when (quiz.type) {
        "pq" -> PronunciationQuizView(quiz, config, currentScreenIndex, screenIndex, language, textSet)
        "sq" -> SoundQuizView(quiz, config, currentScreenIndex, screenIndex, language, textSet)
        "tq" -> TranslateQuizView(quiz, config, currentScreenIndex, screenIndex, language, textSet)
        "sbq" -> SentenceBuildQuizView(quiz, config, language, textSet)
    }
}
