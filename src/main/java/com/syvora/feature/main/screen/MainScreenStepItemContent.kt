/*
 * Renders one step row: a 20 dp spacer, then StepItem for unit.steps[index]. A tap is ignored when
 * isOtherScreen is true. Otherwise it may open the quiz dialog and stores the tapped step and unit
 * in MainViewModel. For a step other than selectStep, it also jumps scrollIndex to the step's unit
 * and scrolls the list to it. selectStep is fixed at construction, so comparisons use that value,
 * not the one just set.
 */
package com.syvora.feature.main.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syvora.domain.model.Step
import com.syvora.domain.model.UnitEntity
import com.syvora.domain.model.User
import com.syvora.feature.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MainScreenStepItemContent(
    private val user: User,
    private val unit: UnitEntity,
    private val selectStep: Step,
    private val isOtherScreen: Boolean,
    private val viewModel: MainViewModel,
    private val coroutineScope: CoroutineScope,
    private val showQuizDialog: MutableState<Boolean>,
    private val unitList: List<UnitEntity>,
    private val scrollIndex: Animatable<Float, AnimationVector1D>,
    private val lazyListState: LazyListState,
) {

    /**
     * index must lie within unit.steps.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        Spacer(modifier = Modifier.height(20.dp))
        StepItem(
            index = index,
            user = user,
            step = unit.steps[index],
            unit = unit,
            selectStep = selectStep,
            selectListener = { step ->
                if (isOtherScreen) return@StepItem

                val progressInfo = user.stepProgress[user.learningLanguage] ?: 0

                if (selectStep.stepNumber == step.stepNumber && progressInfo >= step.stepNumber) {
                    // Opens only when the tapped step is the selected one and the stored progress
                    // for learningLanguage has reached it, with a missing entry counting as 0;
                    // with progress 3, step 3 opens but step 4 does not.
                    showQuizDialog.value = true
                }

                viewModel.setSelectStep(step)
                viewModel.setSelectUnit(unit)

                coroutineScope.launch {
                    // Re-tapping the selected step leaves the scroll position unchanged.
                    if (selectStep.stepNumber == step.stepNumber) {
                        return@launch
                    }

                    // Index of the unit that contains the tapped step
                    val unitPosition: Int = unitList.indexOfFirst { unitEntity ->
                        unitEntity.steps.any { it.stepNumber == step.stepNumber }
                    }

                    scrollIndex.animateTo(
                        unitPosition.toFloat(),
                        tween(0, 0, easing = LinearEasing)
                    )

                    // The target is unitPosition plus stepNumber with a -200 px offset; unit 1 and
                    // step 5 give item 6. If no unit holds the step, unitPosition is -1.
                    lazyListState.animateScrollToItem(
                        unitPosition + step.stepNumber,
                        -200
                    )
                }
            },
        )
    }

}
