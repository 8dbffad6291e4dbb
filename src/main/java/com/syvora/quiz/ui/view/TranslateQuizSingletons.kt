/*
 * Holds two reusable composable lambdas, each drawing a 20dp icon, one from the book drawable and
 * one from the sound drawable.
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
 * Composable lambdas shared by TranslateQuizView.
 */
internal object TranslateQuizSingletons {
    @JvmField
    var lambda1: @Composable () -> Unit = { Image(painter = painterResource(id = R.drawable.book), contentDescription = null, modifier = Modifier.size(20.dp)) }

    /**
     * Built like lambda1 but with the sound drawable, and its null contentDescription also hides
     * it from accessibility services.
     */
    @JvmField
    var lambda2: @Composable () -> Unit = { Image(painter = painterResource(id = R.drawable.sound), contentDescription = null, modifier = Modifier.size(20.dp)) }
}
