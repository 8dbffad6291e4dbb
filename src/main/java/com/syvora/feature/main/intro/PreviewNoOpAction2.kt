/*
 * A second callback that does nothing, separate from PreviewNoOpAction.
 */
package com.syvora.feature.main.intro

internal object PreviewNoOpAction2 : () -> Unit {
    override fun invoke() {}
}
