/*
 * Holds one piece of text with three independent flags, all false by default.
 */
package com.syvora.quiz.domain.model

data class PronunciationItem(
    val text: String = "",
    val isPronounced: Boolean = false,
    val isBlanked: Boolean = false,
    val isIgnore: Boolean = false
)
