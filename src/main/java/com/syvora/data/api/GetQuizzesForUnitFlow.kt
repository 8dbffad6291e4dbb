/*
 * Turns each Firestore snapshot from the source flow into a list of quizzes for a unit, passing
 * "jumpQuiz" to the FirestoreApi transforms. Documents that produce no quiz are dropped, so the
 * emitted list can be shorter than the snapshot.
 */
package com.syvora.data.api

import com.google.firebase.firestore.QuerySnapshot
import com.syvora.domain.model.Quiz
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetQuizzesForUnitFlow(
  private val source: Flow<QuerySnapshot>,
  private val type: String,
  private val api: FirestoreApi,
  private val language: String
): Flow<List<Quiz>> {

  /**
   * Each call to collect starts a new collection of the source flow, and nothing is cached between
   * collectors.
   */
  override suspend fun collect(collector: FlowCollector<List<Quiz>>) {
    source.collect { snapshot ->

      val quizzes = mutableListOf<Quiz>()

      snapshot.documents.forEach { quizDoc ->

        val quiz: Quiz? =
          when (type) {
            "aq" -> api.transformAlphabetQuiz(quizDoc, language, "jumpQuiz")
            "pq" -> api.transformPronunciationQuiz(quizDoc, "jumpQuiz")
            else -> {
              null
            }
          }

        // Unknown quiz types and missing quizzes are skipped
        if (quiz != null) {
          quizzes.add(quiz)
        }

      }

      // An empty list is still emitted when no document converts, so collectors see one emission
      // per snapshot.
      collector.emit(quizzes)

    }
  }

}
