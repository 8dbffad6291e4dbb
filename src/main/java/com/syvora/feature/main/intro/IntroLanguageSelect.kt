/*
 * Forwards each string it receives, unchanged, to updateLanguageListener.
 */
package com.syvora.feature.main.intro

private class IntroLanguageSelect(
    private val updateLanguageListener: (String) -> Unit
) : (String) -> Unit by { updateLanguageListener(it) }
