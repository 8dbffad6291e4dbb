/*
 * Adapts a query-snapshot flow into alphabet quiz lists for one language by routing snapshots
 * through TestQuizCollector.
 */
package com.syvora.data.api

import com.google.firebase.firestore.QuerySnapshot
import com.syvora.domain.model.Quiz
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TestQuizFlow(private val flow: Flow<QuerySnapshot>, private val api: FirestoreApi, private val language: String) : Flow<List<Quiz.AlphabetQuiz>> {

    override suspend fun collect(collector: FlowCollector<List<Quiz.AlphabetQuiz>>) {
        // Each collect call collects the upstream flow anew.
        flow.collect(
            TestQuizCollector(collector, api, language)
        )
    }
}
