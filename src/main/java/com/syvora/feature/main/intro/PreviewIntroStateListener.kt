/*
 * Accepts any intro state and ignores it, for use as an inert listener.
 */
package com.syvora.feature.main.intro

internal object PreviewIntroStateListener : (IntroState) -> Unit {
    override fun invoke(state: IntroState) {}
}
