/*
 * Identity mapping from a page index to its key, so 4 returns 4.
 */
package com.syvora.feature.main.intro

internal object IntroDescriptionPageKey : (Int) -> Int by { it }
