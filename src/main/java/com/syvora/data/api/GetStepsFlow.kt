/*
 * Maps each Firestore snapshot of step documents into a list of Step objects tagged with their
 * unit and document ids, emitting one list per snapshot.
 */
package com.syvora.data.api

import com.google.firebase.firestore.QuerySnapshot
import com.syvora.domain.model.Step
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetStepsFlow(
  private val source: Flow<QuerySnapshot>,
  private val id: String
): Flow<List<Step>> {

  override suspend fun collect(collector: FlowCollector<List<Step>>) {
    source.collect { snapshot ->

      val steps = mutableListOf<Step>()

      // A document that deserialises to null becomes a default Step, so every document adds one
      // entry and the list length matches the document count.
      snapshot.documents.forEach { stepDoc ->

        val step = stepDoc.toObject(Step::class.java) ?: Step()

        // The unit and step ids always come from the parent and document ids.
        steps.add(step.copy(
          unitDocumentId = id,
          stepDocumentId = stepDoc.id
        ))

      }

      collector.emit(steps)

    }
  }

}
