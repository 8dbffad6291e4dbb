/*
 * Holds a nullable quiz as a StateFlow that starts null; loadQuiz sets it to the bundled example
 * quiz on the view model's scope.
 */
package com.syvora.quiz.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvora.domain.model.Quiz
import com.syvora.quiz.ui.view.exampleAqQuiz
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class AlphabetQuizViewModel : ViewModel() {

    private val _quizState = MutableStateFlow<Quiz?>(null)
    /**
     * Open so a subclass can replace the exposed flow.
     */
    open val quizState: StateFlow<Quiz?> = _quizState

    // Publishes the bundled example quiz
    fun loadQuiz() {
        viewModelScope.launch {
            _quizState.value = exampleAqQuiz
        }
    }
}
