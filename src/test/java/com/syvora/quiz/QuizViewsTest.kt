/*
 * Composes each alphabet quiz type through QuizItem in its own activity and taps option labels
 * with real touch events. It then sets checkPressed and records what onAnswerChecked reports.
 * answer builds a fresh QuizItemConfig on every call, so all its flags start false. It destroys
 * the activity before returning. Before each test, the media player shadow gets 100 ms clips that
 * prepare at once, so playback never stalls. The amsq test replaces that provider to record which
 * asset was loaded.
 */
package com.syvora.quiz

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.syvora.ComposeTree
import com.syvora.domain.model.Quiz
import com.syvora.quiz.domain.model.QuizItemConfig
import com.syvora.quiz.ui.view.QuizItem
import com.syvora.util.TextSet
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Each quiz type is composed through QuizItem, answered by tapping, then checked as the pager does. */
@Config(application = Application::class, qualifiers = "w400dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class QuizViewsTest {

    @Before
    fun silentPlayers() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }

    /** What onAnswerChecked reports. Screen index 1 is not the current page (0), so nothing plays on its own. */
    private fun answer(quiz: Quiz, vararg taps: String, language: String = "en"): List<Boolean> {
        val results = mutableListOf<Boolean>()
        val config = QuizItemConfig(
            isActionButtonEnabled = mutableStateOf(false),
            checkPressed = mutableStateOf(false),
            onAnswerChecked = { results += it },
            isDescriptionBtnClicked = mutableStateOf(false),
            isVoiceToTextActivated = mutableStateOf(false)
        )
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        // The language picks both the text table and the language QuizItem receives, which the apq
        // test sets to es.
        activity.setContent { QuizItem(quiz, config, 0, 1, language, TextSet.get(language)) }
        ComposeTree.idle()
        for (label in taps) {
            // A finger on the last clickable node with the label: option buttons come after the
            // answer line, and a picked button's grey placeholder comes before it.
            val at = ComposeTree.nodes(activity).last { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null
            }.boundsInWindow.center
            // A press and a release at the node's centre, idling after each event so they are
            // handled in order.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, at.x, at.y, 0))
                ComposeTree.idle()
            }
        }
        // The check runs only after every tap; results then holds whatever onAnswerChecked
        // reported, possibly nothing.
        config.checkPressed.value = true
        ComposeTree.idle()
        // Left idle, so no queued Compose dispatch is carried into the next test.
        controller.destroy()
        ComposeTree.idle()
        return results
    }

    @Test
    fun aqIsRightOnlyForTheOptionWhoseLetterIsTheAnswer() {
        // An option's word is its entries after the letter, joined (M + a + dam = Madam); only
        // option 1, whose letter 아 equals answer, is expected to be right.
        val quiz = Quiz.AlphabetQuiz(
            alphabetList = listOf("아", "기"), answer = "아", type = "aq",
            options = mapOf("en" to mapOf("0" to listOf("오", "M", "o", "dern"), "1" to listOf("아", "M", "a", "dam")))
        )
        assertEquals(listOf(true), answer(quiz, "Madam"))
        assertEquals(listOf(false), answer(quiz, "Modern"))
    }

    @Test
    fun asqIsRightWhenThePickedLettersJoinedInOrderMakeTheAnswer() {
        // Three blank slots; picking 오 then 이 joins to 오이, the answer, while 이 then 오 gives 이오 and
        // is wrong.
        val quiz = Quiz.AlphabetQuiz(
            alphabetList = listOf("", "", ""), answer = "오이", type = "asq",
            options = mapOf("en" to mapOf("0" to listOf("오", "o"), "1" to listOf("이", "i"), "2" to listOf("아", "a")))
        )
        assertEquals(listOf(true), answer(quiz, "오", "이"))
        assertEquals(listOf(false), answer(quiz, "이", "오"))
    }

    @Test
    fun amsqOptionPlaysTheClipNamedInItsFourthEntry() {
        // Names the player's data source by its offset in the resource apk, which tells the assets apart.
        DataSource.setFileDescriptorTransform { _, offset -> "asset@$offset" }
        val played = mutableListOf<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(100, 0) }
        val quiz = Quiz.AlphabetQuiz(type = "amsq", options = mapOf("en" to mapOf("0" to listOf("아", "", "a", "아"))))

        // Only the tap matters here; the recorded data sources are checked, not the answer.
        answer(quiz, "아")

        val expected = RuntimeEnvironment.getApplication().assets.openFd("아.wav").use { DataSource.toDataSource(it.fileDescriptor, it.startOffset, it.length) }
        assertEquals(listOf(expected), played)
    }

    @Test
    fun apqWithoutAMeaningInTheUsersLanguageStillShowsAndWaitsForSpeech() {
        // A meaning exists only for en while the language is es, and no tap is made, so the test
        // expects no report at all.
        val quiz = Quiz.AlphabetQuiz(alphabetList = listOf("아"), answer = "아", type = "apq", meaning = mapOf("en" to "ah"))
        assertEquals(emptyList<Boolean>(), answer(quiz, language = "es"))
    }
}
