/*
 * Maps an integer offset to its negation, so 30 becomes -30.
 */
package com.syvora.feature.main.intro

internal object PagerOffsetNegation : (Int) -> Int {
    override fun invoke(offset: Int): Int = -offset
}
