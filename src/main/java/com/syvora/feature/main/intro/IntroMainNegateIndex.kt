/*
 * Negates its argument, so 2 gives -2; Int.MIN_VALUE stays unchanged.
 */
package com.syvora.feature.main.intro

internal object IntroMainNegateIndex : (Int) -> Int by { -it }
