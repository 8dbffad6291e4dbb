package com.syvora.data.api

import com.syvora.domain.model.JumpQuizUnit
import com.syvora.domain.model.Quiz
import java.util.Random
import kotlinx.coroutines.flow.FlowCollector

class JumpQuizUnitMapCollector<T>(
    private val downstream: FlowCollector<JumpQuizUnit>,
    private val unit: JumpQuizUnit,
) : FlowCollector<List<Quiz>> {
    /**
     * Emissions within the same millisecond share a seed, so equal-sized lists get the same order.
     */
    override suspend fun emit(value: List<Quiz>) {
        // Emits a copy of the unit whose questions are shuffled with a time-seeded random
        downstream.emit(unit.copy(quizList = value.shuffled(Random(System.currentTimeMillis()))))
    }
}
