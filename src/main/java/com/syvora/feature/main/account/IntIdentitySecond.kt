package com.syvora.feature.main.account

/**
 * Identity function on Int that behaves exactly like IntIdentityFirst.
 */
object IntIdentitySecond : (Int) -> Int {
    override fun invoke(p1: Int): Int = p1
}
