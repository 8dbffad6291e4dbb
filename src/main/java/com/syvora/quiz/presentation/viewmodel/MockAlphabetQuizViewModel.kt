/*
 * Swaps in a flow that already holds the given quiz; loadQuiz writes the parent's private flow, so
 * it leaves this one unchanged.
 */
package com.syvora.quiz.presentation.viewmodel

import com.syvora.domain.model.Quiz
import kotlinx.coroutines.flow.MutableStateFlow

class MockAlphabetQuizViewModel(exampleQuiz: Quiz) : AlphabetQuizViewModel() {
    override val quizState = MutableStateFlow(exampleQuiz)
}
