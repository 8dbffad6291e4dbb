/*
 * Adapts PagerItem into pager page content: each call takes the page index and passes it on
 * together with textSet and updateStateListener.
 */
package com.syvora.feature.main.intro

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

private class IntroDescriptionPagerItem(
    private val textSet: Map<String, String>,
    private val updateStateListener: (IntroState) -> Unit,
) : @Composable PagerScope.(Int) -> Unit by {
    PagerItem(
        index = it,
        textSet = textSet,
        updateStateListener = updateStateListener,
    )
}
