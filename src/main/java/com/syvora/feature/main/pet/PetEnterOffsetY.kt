package com.syvora.feature.main.pet

/**
 * The pet screen's slide-in offset: its full height, returned unchanged, so it moves along the bottom edge.
 */
object PetEnterOffsetY : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int {
        return fullHeight
    }
}
