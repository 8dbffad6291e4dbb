/*
 * Shows three decorative square images side by side for the pager's current page, taking that
 * page's three drawable resource ids from imageList. The class delegates to a composable lambda
 * with an AnimatedVisibilityScope receiver, so it can be used as animated-visibility content.
 * Because state.currentPage is read during composition, the row recomposes when the page changes.
 */
package com.syvora.feature.main.intro

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * imageList needs an entry for every page index the pager can reach; if one is missing, the lookup
 * throws IndexOutOfBoundsException.
 */
private class IntroDescriptionImages(
    private val imageList: List<Triple<Int, Int, Int>>,
    private val state: PagerState,
) : @Composable AnimatedVisibilityScope.() -> Unit by {
    /**
     * Each image gets weight 1f and a 1:1 aspect ratio, so a 360dp-wide row holds three 120dp
     * squares.
     */
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // FillBounds stretches the drawable to fill the square regardless of its own proportions.
        // A null contentDescription marks the image as decorative.
        Image(
            painter = painterResource(
                id = imageList[state.currentPage].first,
            ),
            contentDescription = null,
            modifier = Modifier
                .weight(
                    weight = 1f,
                ).aspectRatio(
                    ratio = 1f,
                ),
            contentScale = ContentScale.FillBounds,
        )
        Image(
            painter = painterResource(
                id = imageList[state.currentPage].second,
            ),
            contentDescription = null,
            modifier = Modifier
                .weight(
                    weight = 1f,
                ).aspectRatio(
                    ratio = 1f,
                ),
            contentScale = ContentScale.FillBounds,
        )
        Image(
            painter = painterResource(
                id = imageList[state.currentPage].third,
            ),
            contentDescription = null,
            modifier = Modifier
                .weight(
                    weight = 1f,
                ).aspectRatio(
                    ratio = 1f,
                ),
            contentScale = ContentScale.FillBounds,
        )
    }
}
