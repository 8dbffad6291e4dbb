/*
 * Function with no arguments that returns the constant 3 on every call.
 */
package com.syvora.feature.main.intro

internal object IntroDescriptionStateInitializer : () -> Int by { 3 }
