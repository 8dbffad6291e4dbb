/*
 * Models two kinds of quiz as subclasses of one sealed class, so a `when` over Quiz can cover both
 * cases exhaustively. Every property has a default, so either variant can be built with no
 * arguments.
 */
package com.syvora.domain.model

sealed class Quiz {

    companion object {
        /**
         * One mutable string map held by the companion object, shared by every Quiz variant and
         * instance rather than kept per quiz.
         */
        val cache = mutableMapOf<String, String>()
    }

    data class PronunciationQuiz(
        val answer: Map<String, String> = HashMap(),
        val audios: List<String> = listOf(),
        val blanks: List<String> = listOf(),
        val elements: List<String> = listOf(),
        val explanation: Map<String, String> = HashMap(),
        val isMyMessage: Boolean = false,
        val meaning: Map<String, String> = HashMap(),
        val options: Map<String, Map<String, List<String>>> = HashMap(),
        val pet: String = "",
        val sentence: String = "",
        val type: String = ""
    ) : Quiz()

    data class AlphabetQuiz(
        val alphabetList: List<String> = listOf(),
        val answer: String = "",
        val audio: List<String> = listOf(),
        val explanation: Map<String, String> = HashMap(),
        val imgURL: String = "",
        val meaning: Map<String, String> = HashMap(),
        val options: Map<String, Map<String, List<String>>> = HashMap(),
        val type: String = ""
    ) : Quiz()

}
