package com.syvora.feature.main.account

/**
 * The login screen's slide-out offset: like LoginEnterOffsetY, its full height unchanged.
 */
object LoginExitOffsetY : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = fullHeight
}
