/*
 * Handles the confirm dialog's result. The dialog is always closed, and only on confirmation is
 * the completion callback given the current page's pet key and the entered name.
 */
package com.syvora.feature.main.pet

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

class PetScreenContainerListener(
    private val completeListener: ((String, String) -> Unit),
    private val petList: List<Pair<String, Int>>,
    private val state: PagerState,
    private val isPetConfirmDialog: MutableState<Boolean>,
    private val petName: MutableState<String>
) : (Boolean) -> Unit {
    override fun invoke(isConfirm: Boolean) {
        isPetConfirmDialog.value = false

        if(isConfirm) {
            // The index is the pager's current page, so petList needs an entry for every page.
            completeListener.invoke(petList[state.currentPage].first, petName.value)
        }
    }
}
