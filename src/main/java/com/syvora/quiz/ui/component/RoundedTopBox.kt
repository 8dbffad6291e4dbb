package com.syvora.quiz.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.syvora.quiz.R

/**
 * The lower panel of a quiz screen: a white surface with rounded top corners that fills the space
 * left below the question. Its children are stacked in the Box, so a later Column with a weighted
 * spacer can put the result overlay at the bottom, over the answer area.
 */
@Composable
fun RoundedTopBox(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp))
            .background(colorResource(R.color.white)),
        content = content
    )
}
