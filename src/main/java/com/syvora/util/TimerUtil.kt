/*
 * Runs a callback repeatedly on a background dispatcher, first after the constructor delay and
 * then every TIME_INTERVAL, until stop cancels the job.
 */
package com.syvora.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TimerUtil(
    private val delay: Long = HOUR,
    private val onTick: () -> Unit
) {
    private val scope = CoroutineScope(Dispatchers.Default)
    private var timerJob: Job? = null

    fun start() {
        timerJob = scope.launch {
            delay(delay)
            while (isActive) {
                onTick()
                // TIME_INTERVAL is read again on each pass, so changing it affects the next wait
                // of every running timer.
                delay(TIME_INTERVAL)
            }
        }
        timerJob?.start()
    }

    fun stop() {
        timerJob?.cancel()
    }

    companion object {
        const val HOUR: Long = 3600*1000
        var TIME_INTERVAL: Long = HOUR
    }
}
