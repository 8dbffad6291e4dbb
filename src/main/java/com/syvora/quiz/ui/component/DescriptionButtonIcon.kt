/*
 * Composable lambda that draws the book drawable; the null content description marks the image as
 * decorative for accessibility.
 */
package com.syvora.quiz.ui.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.syvora.quiz.R

val descriptionButtonIcon = @Composable  {
    Image(painterResource(R.drawable.book), contentDescription = null)
}
