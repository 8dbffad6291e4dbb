package com.syvora.data.api

import com.syvora.domain.model.JumpQuizUnit
import java.util.Random
import kotlinx.coroutines.flow.FlowCollector

class JumpQuizUnitMapCollector<T>(
    private val downstream: FlowCollector<JumpQuizUnit>,
    private val unit: JumpQuizUnit,
) : FlowCollector<List<Any>> {
    /**
     * Emissions within the same millisecond share a seed, so equal-sized lists get the same order.
     */
    override suspend fun emit(value: List<Any>) {
        // Emits a copy of the unit whose questions are shuffled with a time-seeded random
        downstream.emit(unit.copy(questions = value.shuffled(Random(System.currentTimeMillis()))))
    }
}
