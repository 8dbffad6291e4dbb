/*
 * A callback that does nothing when invoked.
 */
package com.syvora.feature.main.intro

internal object PreviewNoOpAction : () -> Unit {
    override fun invoke() {}
}
