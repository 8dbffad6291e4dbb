/*
 * Maps every query snapshot to a list of alphabet quizzes and emits one list per snapshot.
 */
package com.syvora.data.api

import com.google.firebase.firestore.QuerySnapshot
import com.syvora.domain.model.Quiz
import kotlinx.coroutines.flow.FlowCollector

class TestQuizCollector(private val collector: FlowCollector<List<Quiz.AlphabetQuiz>>, private val api: FirestoreApi, private val language: String) : FlowCollector<QuerySnapshot> {
    override suspend fun emit(value: QuerySnapshot) {
        // Documents that transformAlphabetQuiz turns into null are skipped, so the list may be
        // shorter.
        collector.emit(
            value.documents.mapNotNull { docSnapshot ->
                api.transformAlphabetQuiz(docSnapshot, language, "testQuiz")
            }
        )
    }
}
