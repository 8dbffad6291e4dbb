/*
 * Composes KoreanUnitDescriptionView for a given unit and language, then checks its text, its quiz
 * button and a letter's sound. show builds a UnitEntity whose titles embed the unit name and
 * pauses the Choreographer. It then starts an activity and keeps its controller. closePages
 * destroys every page a test opened once the test ends. Reading texts and tapping go through
 * ComposeTree.
 */
package com.syvora.feature.main.unitdescriptions

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.syvora.ComposeTree
import com.syvora.domain.model.UnitEntity
import com.syvora.util.TextSet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class KoreanUnitDescriptionViewTest {
    /**
     * Counts calls of the view's quiz callback within one test.
     */
    private var quizCalls = 0
    private val controllers = mutableListOf<ActivityController<ComponentActivity>>()

    private fun show(unit: String, language: String): ComponentActivity {
        val entity = UnitEntity(pet = "Jindori", unit = unit, title = mapOf("en" to "$unit title", "es" to "$unit título"))
        // The pet's Lottie animation repeats forever: frames come at their times rather than at once.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controllers += it }.get()
        // One language code picks both the text table and the title entry, so es shows the
        // "título" title.
        activity.setContent { KoreanUnitDescriptionView(entity, TextSet.get(language), language) { quizCalls++ } }
        ComposeTree.idle()
        return activity
    }

    // The pages leave with their endless animations, so none is carried into the next test.
    @After
    fun closePages() {
        controllers.forEach { it.destroy() }
        ComposeTree.idle()
    }

    @Test
    fun showsTheUnitTitleAndNotesInTheUserLanguage() {
        // Each page is checked for its own note: Alphabet 1 for ALPHABET1_TITLE_1 and Unit 3 for
        // WORDS_EXPRESSIONS, read from the same table the view was given.
        val alphabet = ComposeTree.texts(show("Alphabet 1", "es"))
        assertTrue("Alphabet 1 título" in alphabet)
        assertTrue(TextSet.value(TextSet.get("es"), "ALPHABET1_TITLE_1") in alphabet)

        val unit3 = ComposeTree.texts(show("Unit 3", "en"))
        assertTrue("Unit 3 title" in unit3)
        assertTrue(TextSet.value(TextSet.get("en"), "WORDS_EXPRESSIONS") in unit3)
    }

    @Test
    fun jumpQuizButtonCallsQuizListener() {
        ComposeTree.tap(show("Unit 3", "en"), "JUMP QUIZ")
        assertEquals(1, quizCalls)
    }

    @Test
    fun letterButtonPlaysItsSyllableSound() {
        val activity = show("Alphabet 1", "en")
        // Names the player's data source by its offset in the resource apk, which tells the assets apart.
        DataSource.setFileDescriptorTransform { _, offset -> "asset@$offset" }
        val played = mutableListOf<DataSource>()
        // Every data source handed to a player is recorded; the returned MediaInfo lets preparing
        // go on.
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo() }

        ComposeTree.tap(activity, "ㅏ")

        // Built from the same asset's descriptor, offset and length, so it equals the played
        // source only if tapping ㅏ loaded 아.wav.
        val expected = activity.assets.openFd("아.wav").use { DataSource.toDataSource(it.fileDescriptor, it.startOffset, it.length) }
        assertEquals(listOf(expected), played)
    }
}
