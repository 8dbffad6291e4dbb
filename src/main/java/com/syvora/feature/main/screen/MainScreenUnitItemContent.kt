/*
 * Renders one unit row through UnitItem. Unless isOtherScreen is true, a tap stores this unit in
 * clickedUnit and then raises showJumpQuiz, so whatever reacts to the flag can read the tapped
 * unit.
 */
package com.syvora.feature.main.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.syvora.domain.model.UnitEntity
import com.syvora.domain.model.User

internal class MainScreenUnitItemContent(
    private val user: User,
    private val unit: UnitEntity,
    private val selectUnit: UnitEntity,
    private val isOtherScreen: Boolean,
    private val clickedUnit: MutableState<UnitEntity>,
    private val showJumpQuiz: MutableState<Boolean>,
) {

    /**
     * Neither state is cleared here; resetting them is left to the code that reads them.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        UnitItem(
            user = user,
            unit = unit,
            selectListener = {
                if (isOtherScreen) return@UnitItem
                clickedUnit.value = unit
                showJumpQuiz.value = true
            },
            selectUnit = selectUnit,
        )
    }

}
