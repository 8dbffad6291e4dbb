/*
 * Reports the FINAL intro state through the supplied callback when called.
 */
package com.syvora.feature.main.intro

internal class FinalStateAction(private val updateStateListener: (IntroState) -> Unit) : () -> Unit {
    override fun invoke() {
        updateStateListener(IntroState.FINAL)
    }
}
