/*
 * Confirms a quiz start by force-stopping background music, closing the dialog, calling the quiz
 * listener and then marking the quiz as running.
 */
package com.syvora.feature.main.screen

import androidx.compose.runtime.MutableState

import com.syvora.domain.model.Step
import com.syvora.feature.main.MainViewModel
import com.syvora.feature.main.model.BgmStatus

internal class QuizConfirmListener(
	private val viewModel: MainViewModel,
	private val quizListener: (Step) -> Unit,
	private val selectStep: Step,
	private val showQuizDialog: MutableState<Boolean>,
) : (Step) -> Unit {

	override fun invoke(step: Step) {
		viewModel.setBgmStatus(BgmStatus.FORCE_STOP)
		showQuizDialog.value = false
		// The step argument is ignored; the listener always receives the `selectStep` given at
		// construction.
		quizListener.invoke(selectStep)
		viewModel.setQuizStatus(true)
	}
}
