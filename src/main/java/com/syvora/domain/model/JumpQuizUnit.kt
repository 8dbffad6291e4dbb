/*
 * Ties a unit step to its quizzes; `quizList` can be reassigned after construction.
 */
package com.syvora.domain.model

data class JumpQuizUnit (
    val unitDocumentId: String = "",
    val stepNumber: Int = 0,
    val type: String = "",

    var quizList: List<Quiz> = listOf(),
)
