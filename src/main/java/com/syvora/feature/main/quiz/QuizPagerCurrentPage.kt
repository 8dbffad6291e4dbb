/*
 * A function object that reads the pager's current page again on every call.
 */
package com.syvora.feature.main.quiz

import androidx.compose.foundation.pager.PagerState

class QuizPagerCurrentPage(private val pagerState: PagerState) : () -> Int {
    override fun invoke(): Int {
        return pagerState.currentPage
    }
}
