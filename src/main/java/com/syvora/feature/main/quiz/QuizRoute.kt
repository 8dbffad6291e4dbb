/*
 * Holds the quiz route name and its argument keys, and builds a concrete route by joining seven
 * values with slashes.
 */
package com.syvora.feature.main.quiz

object QuizRoute {
    private const val route = "quiz"
    const val number = "number"
    const val type = "type"
    const val words = "words"
    const val sentences = "sentences"
    const val unitDocumentId = "unitDocumentId"
    const val stepDocumentId = "stepDocumentId"
    const val coin = "coin"

    /**
     * Each value is inserted as given, so a value that contains a slash would add an extra path
     * segment.
     */
    fun detailRoute(number: String, type: String, unitDocumentId: String, stepDocumentId: String,
                    coin: String, words: String, sentences: String) : String =
        "$route/$number/$type/$unitDocumentId/$stepDocumentId/$coin/$words/$sentences"
}
