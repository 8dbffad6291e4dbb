/*
 * Accepts any text and ignores it.
 */
package com.syvora.feature.main.intro

internal object PreviewTextListener : (String) -> Unit {
    override fun invoke(text: String) {}
}
