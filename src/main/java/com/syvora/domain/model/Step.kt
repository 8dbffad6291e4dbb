/*
 * Holds one step's data and its quizzes; quizList is the only var, so it can be reassigned after
 * construction.
 */
package com.syvora.domain.model

data class Step (
    val unitDocumentId: String = "",
    val stepDocumentId: String = "",
    val coin: Int = 0,
    val imgURL: Map<String, String> = HashMap(),
    val sentences: Int = 0,
    val step: String = "",
    val stepNumber: Int = 0,
    val title: Map<String, String> = HashMap(),
    val type: String = "",
    val words: Int = 0,
    var quizList: List<Quiz> = listOf()
)
