/*
 * For each quiz list from the source, emits a copy of the given unit whose quiz list is that list
 * reshuffled. Each collect subscribes to the source anew.
 */
package com.syvora.data.api

import com.syvora.domain.model.JumpQuizUnit
import com.syvora.domain.model.Quiz
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JumpQuizUnitMapFlow(
    private val source: Flow<List<Quiz>>,
    private val unit: JumpQuizUnit
) : Flow<JumpQuizUnit> {
    override suspend fun collect(collector: FlowCollector<JumpQuizUnit>) {
        source.collect(JumpQuizUnitMapCollector<List<Quiz>>(collector, unit))
    }
}
