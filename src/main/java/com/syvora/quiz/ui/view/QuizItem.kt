/*
 * Routes a quiz to the composable for its subtype, rendering nothing for any other subtype, and
 * derives check-mode flags and explanation lines from the quiz's type code.
 */
package com.syvora.quiz.ui.view

import androidx.compose.runtime.Composable
import com.syvora.domain.model.Quiz
import com.syvora.quiz.domain.model.QuizItemConfig

@Composable
fun QuizItem(quiz: Quiz, config: QuizItemConfig, currentScreenIndex: Int, screenIndex: Int, language: String, textSet: Map<String,String>) {
    if(quiz is Quiz.AlphabetQuiz) {
        AlphabetQuizItem(quiz, config, currentScreenIndex, screenIndex, language, textSet)
    } else if(quiz is Quiz.PronunciationQuiz) {
        PronunciationQuizItem(quiz, config, currentScreenIndex, screenIndex, language, textSet)
    }
}

/**
 * False only for AlphabetQuiz types amq, apq and amsq and for PronunciationQuiz type pq; every
 * other quiz gives true.
 */
fun isUsingCheckMode(quiz: Quiz): Boolean {
    return if(quiz is Quiz.AlphabetQuiz) {
        quiz.type != "amq" &&
        quiz.type != "apq" &&
        quiz.type != "amsq"
    } else !(quiz is Quiz.PronunciationQuiz && quiz.type == "pq")
    }

/**
 * True for AlphabetQuiz type apq, for PronunciationQuiz type pq, and for any quiz of neither
 * subtype.
 */
fun isPqCheckMode(quiz: Quiz): Boolean {
    return if(quiz is Quiz.AlphabetQuiz) {
        quiz.type == "apq"
    } else quiz !is Quiz.PronunciationQuiz || quiz.type == "pq"
}

/**
 * Only PronunciationQuiz types sbq and tq split their explanation on |, giving null when that
 * language has no entry; every other quiz gets an empty list.
 */
fun descriptionTxt(quiz: Quiz, language: String): List<String>? {
    return if (quiz is Quiz.PronunciationQuiz) {
        if(quiz.type == "sbq" || quiz.type == "tq") quiz.explanation[language]?.split("|") else emptyList()
    } else emptyList()
}
