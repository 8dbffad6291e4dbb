/*
 * Identity mapping from an index to itself, so 4 returns 4.
 */
package com.syvora.feature.main.intro

internal object IntroLanguageIndex : (Int) -> Int by { it }
