/*
 * Runs VoiceToTextParser against Robolectric's speech recognizer shadow. startListening creates a
 * recognizer, and the language of the intent it was given is read back. Partial results, final
 * results and an error are then fed in, and the parser's state flow is checked after each. Idling
 * the main looper for the 5000 ms given to the constructor shows the time limit turning listening
 * off.
 */
package com.syvora.quiz

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import org.robolectric.RuntimeEnvironment
import com.syvora.quiz.data.speech.VoiceToTextParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.time.Duration

@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class VoiceToTextParserTest {
    /**
     * Wraps one recognized string under the bundle key the recognizer reports its results with.
     */
    private fun results(text: String) =
        Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }

    @Test
    fun recognizerResultsBecomeTheSpokenTextUntilTheTimeLimitStopsListening() {
        val parser = VoiceToTextParser(RuntimeEnvironment.getApplication(), 5000)
        parser.startListening()
        // Runs whatever is queued on the main looper, so the recognizer exists before the shadow
        // is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertEquals("ko-KR", recognizer.lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        assertTrue(parser.state.value.isSpeaking)

        // A blank partial closes a phrase; the next phrase is appended to it.
        recognizer.triggerOnPartialResults(results("안녕"))
        recognizer.triggerOnPartialResults(results(""))
        recognizer.triggerOnPartialResults(results("하세요"))
        assertEquals("안녕하세요", parser.state.value.spokenText)
        // Final results replace the joined partial text instead of appending to it.
        recognizer.triggerOnResults(results("안녕하세요 여러분"))
        assertEquals("안녕하세요 여러분", parser.state.value.spokenText)
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NETWORK)
        assertEquals("Error: ${SpeechRecognizer.ERROR_NETWORK}", parser.state.value.error)

        // Advances the main looper's clock by the 5000 ms limit passed above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        assertFalse(parser.state.value.isSpeaking)
    }
}
