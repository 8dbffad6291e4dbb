/*
 * Fills a lazy column with the main screen's rows, skipping a fixed set of unit names. Each
 * remaining unit adds one header item followed by one item per step. All rows share the same view
 * model, coroutine scope, selection states, scroll animation and list state, so header and step
 * interactions act on common Compose state.
 */
package com.syvora.feature.main.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.syvora.domain.model.Step
import com.syvora.domain.model.UnitEntity
import com.syvora.domain.model.User
import com.syvora.feature.main.MainViewModel

import kotlinx.coroutines.CoroutineScope

internal class MainScreenUnitListBuilder(
	private val unitList: List<UnitEntity>,
	private val user: User,
	private val selectUnit: UnitEntity,
	private val isOtherScreen: Boolean,
	private val clickedUnit: MutableState<UnitEntity>,
	private val showJumpQuiz: MutableState<Boolean>,
	private val selectStep: Step,
	private val viewModel: MainViewModel,
	private val coroutineScope: CoroutineScope,
	private val showQuizDialog: MutableState<Boolean>,
	private val scrollIndex: Animatable<Float, AnimationVector1D>,
	private val lazyListState: LazyListState,
) : (LazyListScope) -> Unit {

	override fun invoke(lazyColumn: LazyListScope) {
		unitList.forEach { unit ->
			// Units with these names are left out of the list
			if (unit.unit == "Unit 93" || unit.unit == "Unit 94" || unit.unit == "Unit 95" || unit.unit == "Unit 96" || unit.unit == "Unit 97" || unit.unit == "Unit 98" || unit.unit == "Unit 99" || unit.unit == "Unit 991" || unit.unit == "Unit 992") {
				return@forEach
			}
			// The header is added before the unit's steps, so the lazy list runs in this order: a
			// unit, its steps, then the next unit.
			lazyColumn.item {
				// Builds the header content object and invokes it at once on the current item
				// scope.
				MainScreenUnitItemContent(
					user = user,
					unit = unit,
					selectUnit = selectUnit,
					isOtherScreen = isOtherScreen,
					clickedUnit = clickedUnit,
					showJumpQuiz = showJumpQuiz
				)(this)
			}
			// `items` passes each step's position in `unit.steps`, not the step itself. For
			// example, a unit with 3 steps adds indices 0, 1 and 2 after its header. Step content
			// receives the full `unitList`, including skipped units.
			lazyColumn.items(unit.steps.size) { index ->
				MainScreenStepItemContent(
					user = user,
					unit = unit,
					selectStep = selectStep,
					isOtherScreen = isOtherScreen,
					viewModel = viewModel,
					coroutineScope = coroutineScope,
					showQuizDialog = showQuizDialog,
					unitList = unitList,
					scrollIndex = scrollIndex,
					lazyListState = lazyListState
				)(this, index)
			}
		}
	}
}
