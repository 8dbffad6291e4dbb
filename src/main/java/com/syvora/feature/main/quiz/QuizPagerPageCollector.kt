/*
 * Reacts to each emitted pager page index by changing Compose state that the caller passes in and
 * also reads. An index inside the quiz list sets the check-mode flag and the description text from
 * that quiz. Indexes past the end start the result animations, and which one starts depends on the
 * quiz type.
 */
package com.syvora.feature.main.quiz

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import com.syvora.domain.model.Quiz
import com.syvora.domain.model.User
import com.syvora.quiz.ui.view.descriptionTxt
import com.syvora.quiz.ui.view.isPqCheckMode

import kotlinx.coroutines.flow.FlowCollector

class QuizPagerPageCollector(private val quizList: List<Quiz>,
                             private val isPQCheckMode: MutableState<Boolean>,
                             private val descriptionArray: MutableState<List<String>?>,
                             private val user: User,
                             private val quizType: String,
                             private val showLevelAnimation: MutableState<Boolean>,
                             private val showSkipView: MutableState<Boolean>,
                             private val showCoinAnimation: MutableState<Boolean>,
                             private val showScoreAnimation: MutableState<Boolean>,
                             private val isFinish: MutableState<Boolean>,
                             private val progress: MutableFloatState) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Only indexes below quizList.size refer to a quiz, so this guards the list access; with 5
        // quizzes, pages 0 to 4 are quiz pages.
        if (value - quizList.size < 0) {
            isPQCheckMode.value = isPqCheckMode(quizList[value])
            descriptionArray.value = descriptionTxt(quizList[value], user.language)
        }

        // Pages after the last quiz show the result animations
        when (quizType) {

            "jumpQuiz",
            "testQuiz" -> {
                if (value - quizList.size == 0) {
                    showLevelAnimation.value = true
                    showSkipView.value = false
                }
            }

            else -> {
                // For other quiz types, the offset past the last quiz picks the step: 0 shows
                // coins, 1 shows the score and 2 shows the level.
                when (value - quizList.size) {
                    0 -> {
                        showCoinAnimation.value = true
                        showSkipView.value = false
                    }

                    1 -> {
                        showScoreAnimation.value = true
                    }

                    2 -> {
                        showLevelAnimation.value = true
                        // Progress is experience, plus 1000 if finished, divided by 10000; for
                        // example, 4500 experience when finished gives 5500 / 10000 = 0.55.
                        progress.floatValue =
                            (user.experience.toFloat() + if (isFinish.value) 1000 else 0) / 10000
                    }
                }
            }
        }
    }
}
