package com.syvora.feature.main.account

/**
 * Returns its argument unchanged as a reusable (Int) -> Int object.
 */
object IntIdentityFirst : (Int) -> Int {
    override fun invoke(p1: Int): Int = p1
}
