/*
 * Draws the ic_book drawable as an image with a null content description, marking it decorative.
 */
package com.syvora.feature.main.screen

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.syvora.feature.main.R

@Composable
fun BookIcon() {
    Image(
        painter = painterResource(R.drawable.ic_book),
        contentDescription = null
    )
}
