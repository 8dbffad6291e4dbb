package com.syvora.feature.main.account

/**
 * The login screen's slide-in offset: its full height, returned unchanged, so it enters from below.
 */
object LoginEnterOffsetY : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = fullHeight
}
