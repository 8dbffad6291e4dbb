/*
 * A () -> Unit callback that animates the pager to index in the given scope, then resets pageIndex
 * to 0.
 */
package com.syvora.feature.main.profile

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PageScrollAction(
	private val coroutineScope: CoroutineScope,
	private val pagerState: PagerState,
	private val index: Int,
	private val pageIndex: MutableState<Int>,
) : () -> Unit {
	override operator fun invoke() {
		coroutineScope.launch {
			pagerState.animateScrollToPage(page = index)
			// Runs only after the animation ends, because animateScrollToPage suspends until then.
			pageIndex.value = 0
		}
	}
}
