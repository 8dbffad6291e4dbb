/*
 * Holds one diamond entry's price as an Int, its count, image name, and the Dp sizes that lay out
 * its image and spacers.
 */
package com.syvora.feature.main.userconts

import androidx.compose.ui.unit.Dp

data class Diamond (
    val price: Int,
    val number: Int,
    val imageName: String,
    val imageWidth: Dp,
    val imageHeight: Dp,
    val spacerHeight: Dp,
    val spacerHeight2: Dp
)
