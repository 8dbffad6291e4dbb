/*
 * Turns a graphics layer 180 degrees around its Y axis, which mirrors its content horizontally.
 */
package com.syvora.feature.main.intro

import androidx.compose.ui.graphics.GraphicsLayerScope

internal object PagerFlipRotation : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.rotationY = 180f
    }
}
