/*
 * Serializable app state, defaulting to tutorial and sign-up off, isBgm on, five hearts and zero
 * finish values.
 */
package com.syvora.domain.model

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization fills any property missing from decoded input with its default.
 */
@Serializable
data class AppInfo(
    val isTutorial : Boolean = false,
    val isSignUp : Boolean = false,
    val isBgm : Boolean = true,
    val heart: Int = 5,
    val finishTime : Long = 0,
    val finishDate : Long = 0
)
