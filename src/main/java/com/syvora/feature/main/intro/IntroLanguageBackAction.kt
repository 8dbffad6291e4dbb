/*
 * Wraps backListener as a function with no arguments; invoking it calls backListener directly.
 */
package com.syvora.feature.main.intro

private class IntroLanguageBackAction(
    private val backListener: () -> Unit,
) : () -> Unit by backListener
