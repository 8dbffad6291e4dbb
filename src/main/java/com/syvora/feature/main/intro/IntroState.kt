/*
 * Lists the intro screen's states, from MAIN through to FINAL.
 */
package com.syvora.feature.main.intro

enum class IntroState {
    MAIN, LANGUAGE, DESCRIPTION, FINAL
}
