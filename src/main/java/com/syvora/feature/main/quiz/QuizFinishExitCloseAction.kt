/*
 * A function object that runs the exit listener and then the close listener, in that order.
 */
package com.syvora.feature.main.quiz

class QuizFinishExitCloseAction(
    private val exitListener: () -> Unit,
    private val closeListener: () -> Unit
) : () -> Unit {
    override fun invoke() {
        exitListener.invoke()
        closeListener.invoke()
    }
}
