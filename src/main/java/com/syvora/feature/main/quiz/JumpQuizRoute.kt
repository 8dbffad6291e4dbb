/*
 * Builds the jump quiz route by appending a unit document id.
 */
package com.syvora.feature.main.quiz

object JumpQuizRoute {
    private const val route = "jumpQuiz"
    const val unitDocumentId = "unitDocumentId"

    fun detailRoute(unitDocumentId: String): String = "$route/$unitDocumentId"
}
