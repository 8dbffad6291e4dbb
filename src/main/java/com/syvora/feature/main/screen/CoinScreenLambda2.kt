/*
 * Identity function object: invoking it returns the given Int unchanged.
 */
package com.syvora.feature.main.screen

object CoinScreenLambda2 : Function1<Int, Int> {
    override fun invoke(value: Int): Int = value
}
