package com.syvora.feature.main

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.syvora.ComposeTree
import com.syvora.data.api.FirestoreApi
import com.syvora.data.datasource.local.DefaultAppInfoPreferencesDataSource
import com.syvora.data.datasource.local.DefaultUserPreferencesDataSource
import com.syvora.data.datasource.remote.DefaultUnitRemoteDataSource
import com.syvora.data.datasource.remote.DefaultUserRemoteDataSource
import com.syvora.data.di.DataStoreModule
import com.syvora.data.repository.DefaultAppInfoRepository
import com.syvora.data.repository.DefaultUserRepository
import com.syvora.domain.model.Quiz
import com.syvora.domain.usecase.GetAppInfoUseCase
import com.syvora.domain.usecase.GetUserLocalUseCase
import com.syvora.feature.main.quiz.QuizFlowTest
import com.syvora.util.TextSet
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer

/** The start: splash routes by the stored tutorial flag, the intro sets language and flag. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [QuizFlowTest.Player::class])
class StartTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val appInfoDataStore get() = DataStoreModule.providesAppInfoDataSource(context)
    private val userDataStore get() = DataStoreModule.providesUserDataSource(context)
    private val appInfoRepository get() = DefaultAppInfoRepository(DefaultAppInfoPreferencesDataSource(appInfoDataStore))
    private val userRepository get() = FirestoreApi().let {
        DefaultUserRepository(DefaultUnitRemoteDataSource(it), DefaultUserRemoteDataSource(it), DefaultUserPreferencesDataSource(userDataStore))
    }

    /** A fresh install: the DataStores outlive a test in this JVM. */
    @Before
    fun freshInstall() = runBlocking<Unit> {
        // The host's sounds: long enough that the looping music never ends in a test
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        appInfoDataStore.edit { it.clear() }
        userDataStore.edit { it.clear() }
    }

    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** The app's start: MainActivity through the manifest's MainApplication. */
    private fun start(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get().also { settle(it) }

    /** Closes the app, so that no frame is left pending for the next test's Compose (it keeps the first test's Choreographer). */
    @After
    fun close() {
        started.forEach { it.pause().stop().destroy() }
        ComposeTree.idle()
    }

    /**
     * Until texts show and hold still with their bounds for a second; the DataStore works on real threads.
     * Layout runs here as Robolectric draws no frames (Compose lays out animated offsets when drawing).
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun settle(activity: Activity) {
        fun layout(v: View) {
            if (v is ViewRootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
        }
        var last = ""
        var still = 0
        for (i in 0 until 300) {
            if (still == 10) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            layout(activity.window.decorView)
            Thread.sleep(10)
            val now = ComposeTree.nodes(activity).joinToString { "${it.config.getOrNull(SemanticsProperties.Text)}${it.boundsInWindow}" }
            still = if (now == last && ComposeTree.texts(activity).isNotEmpty()) still + 1 else 0
            last = now
        }
    }

    /** A finger on the clickable node: AnimatedButton's press effect holds the node's OnClick action. */
    private fun touch(activity: Activity, node: SemanticsNode) {
        val at = node.boundsInWindow.center
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, at.x, at.y, 0))
            ComposeTree.idle(5)
        }
        settle(activity)
    }

    private fun clickable(activity: Activity) = ComposeTree.nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun tap(activity: Activity, label: String) =
        touch(activity, clickable(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } })

    /** Description pages: forward to the last one, then its arrow (an image without text). */
    private fun leaveDescription(activity: Activity) {
        repeat(2) {
            ComposeTree.nodes(activity).first { it.config.getOrNull(SemanticsActions.PageRight) != null }
                .config[SemanticsActions.PageRight].action!!.invoke()
            settle(activity)
        }
        touch(activity, clickable(activity).first { it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() })
    }

    @Test
    fun firstStartShowsTheIntroAndFinishingItGoesStraightToMainFromThenOn() {
        val activity = start()
        assertTrue(ComposeTree.texts(activity).contains("Bem-vindo ao virtual"))
        tap(activity, "START BUTTON")
        tap(activity, "English")
        leaveDescription(activity)
        // The pets' Lottie animations on the course map repeat forever: frames come at their times from here
        ShadowChoreographer.setPaused(true)
        tap(activity, "Start From Alphabet!")
        assertTrue(runBlocking { GetAppInfoUseCase(appInfoRepository)().first()!!.isTutorial })

        val texts = ComposeTree.texts(start())
        assertTrue(texts.contains(FIRST_UNIT) && !texts.contains("Bem-vindo ao virtual"))
    }

    @Test
    fun spanishShowsSpanishIntroTextsIsStoredAndTheLevelTestLeadsToTheCourseMapFromThenOn() {
        // The seed's level test gives its options in English only; here they are given in Spanish too.
        listOf("아" to "어", "오" to "우", "가" to "나").forEachIndexed { i, (right, wrong) ->
            Firebase.firestore.document("LevelTest/Korean/Quizes/q${i + 1}").set(Quiz.AlphabetQuiz(listOf(right), right, listOf(right), type = "aq",
                options = mapOf("es" to mapOf("0" to listOf(right, "[$right]"), "1" to listOf(wrong, "[$wrong]")))))
        }
        val activity = start()
        tap(activity, "START BUTTON")
        tap(activity, "Espanol")
        assertTrue(ComposeTree.texts(activity).contains("La primera"))
        assertEquals("es", runBlocking { GetUserLocalUseCase(userRepository)().first()!!.language })
        leaveDescription(activity)
        // The pets' Lottie animations in the quiz and on the course map repeat forever: frames come at their times from here
        ShadowChoreographer.setPaused(true)
        tap(activity, "¿Encontraremos el punto de partida de nuestro estudio con una sola prueba?")
        assertTrue(ComposeTree.texts(activity).contains(TEST_QUIZ_QUESTION))
        val es = TextSet.get("es")
        for (option in listOf("[아]", "[오]", "[나]")) {
            tap(activity, option); tap(activity, TextSet.value(es, "CHECK")); tap(activity, TextSet.value(es, "NEXT"))
        }
        tap(activity, TextSet.value(es, "DONE"))

        // The course map's status bar (its units are titled in English only), not the intro
        val texts = ComposeTree.texts(start())
        assertTrue(texts.toString(), texts.contains("LV. 1") && !texts.contains("Bem-vindo ao virtual"))
    }

    private companion object {
        /** From the seed (stubs/seed/firestore.json): the first unit on the main screen, the level test's first question in Spanish. */
        const val FIRST_UNIT = "Vowels"
        const val TEST_QUIZ_QUESTION = "¿Qué sonido es?"
    }
}
