/*
 * Wraps a listener in a function object that calls it when invoked.
 */
package com.syvora.feature.main.quiz

class QuizFinishExitAction(private val exitListener: () -> Unit) : () -> Unit {
    override fun invoke() {
        exitListener.invoke()
    }
}
