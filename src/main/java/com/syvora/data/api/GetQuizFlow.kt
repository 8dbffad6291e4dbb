/*
 * Re-emits each Firestore query snapshot from the source flow as a list of quizzes, converting
 * every document through FirestoreApi. The type string is checked per document, and one list is
 * emitted per snapshot.
 */
package com.syvora.data.api

import com.google.firebase.firestore.QuerySnapshot
import com.syvora.domain.model.Quiz
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetQuizFlow(
  private val source: Flow<QuerySnapshot>,
  private val type: String,
  private val api: FirestoreApi,
  private val language: String
): Flow<List<Quiz>> {

  override suspend fun collect(collector: FlowCollector<List<Quiz>>) {
    source.collect { snapshot ->

      val quizzes = mutableListOf<Quiz>()

      // Any type other than "aq" falls through to the pronunciation transform, so every document
      // yields one quiz; three documents give a list of three.
      snapshot.documents.forEach { quizDoc ->

        quizzes.add(
          when (type) {
            "aq" -> api.transformAlphabetQuiz(quizDoc, language)
            else -> api.transformPronunciationQuiz(quizDoc)
          }
        )

      }

      collector.emit(quizzes)

    }
  }

}
