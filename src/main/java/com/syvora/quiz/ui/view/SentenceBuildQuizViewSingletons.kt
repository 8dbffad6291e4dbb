/*
 * Holds one reusable composable lambda that draws the book drawable at 20dp.
 */
package com.syvora.quiz.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.syvora.quiz.R

/**
 * Composable lambdas shared by SentenceBuildQuizView.
 */
internal object SentenceBuildQuizViewSingletons {
    @JvmField
    var bookIcon: @Composable () -> Unit = { Image(painter = painterResource(id = R.drawable.book), contentDescription = null, modifier = Modifier.size(20.dp)) }
}
