package com.syvora.feature.main.screen

import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.syvora.ComposeTree
import com.syvora.data.datasource.local.DefaultAppInfoPreferencesDataSource
import com.syvora.data.datasource.local.DefaultUserPreferencesDataSource
import com.syvora.data.di.DataStoreModule
import com.syvora.domain.model.AppInfo
import com.syvora.domain.model.Step
import com.syvora.domain.model.User
import com.syvora.feature.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** MainScreen in the Hilt activity over the seeded store (stubs/seed/firestore.json) and DataStore. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MainScreenTest {
    private val users get() = DefaultUserPreferencesDataSource(DataStoreModule.providesUserDataSource(RuntimeEnvironment.getApplication()))
    private val appInfos get() = DefaultAppInfoPreferencesDataSource(DataStoreModule.providesAppInfoDataSource(RuntimeEnvironment.getApplication()))
    private val started = mutableListOf<Step>()

    private fun launch(user: User, appInfo: AppInfo): MainActivity {
        runBlocking { users.updateUser(user); appInfos.updateAppInfo(appInfo) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.setContent { MainScreen(quizListener = { started += it }, jumpQuizListener = {}) }
        ComposeTree.idle(120)
        return activity
    }

    /** Semantics nodes of every window (dialogs open their own). */
    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        views.forEach(::walk)
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    private fun texts() = nodes().flatMap { it.texts() }
    private fun clickable() = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
    private fun SemanticsNode.click() { config[SemanticsActions.OnClick].action!!.invoke(); ComposeTree.idle(60) }
    private fun click(vararg label: String) = clickable().first { it.texts() == label.toList() }.click()
    private fun inList(n: SemanticsNode) = generateSequence(n.parent) { it.parent }.any { SemanticsProperties.CollectionInfo in it.config }
    private fun steps() = clickable().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && inList(it) }
    /** The bottom menu's icons (settings, speaker), left to right. */
    private fun bottomMenu() = clickable().filter { it.texts().isEmpty() && it.config.getOrNull(SemanticsProperties.Role) == null && !inList(it) }
        .sortedBy { it.boundsInRoot.left }

    private val today = AppInfo(isTutorial = true, heart = 3, finishDate = System.currentTimeMillis())
    private val learner = User(diamond = 2, stepProgress = mapOf("kr" to 2))

    @Test
    fun courseMapListsUnitsAndStepsAndASelectedStepTappedAgainStartsItsQuiz() {
        launch(learner, today)
        assertTrue(texts().containsAll(listOf("Vowels", "Greetings")))
        assertEquals(3, steps().size)
        // The selected step (the user's progress, step 2) shows its title.
        assertTrue("ㄱ ㄴ" in texts())

        steps()[0].click()
        assertTrue("ㅏ ㅓ ㅗ" in texts())
        assertTrue("START" !in texts())
        steps()[0].click()
        assertTrue(texts().containsAll(listOf("+ 10 Coins", "START")))
        click("START")
        assertEquals(listOf("unit1" to "step1"), started.map { it.unitDocumentId to it.stepDocumentId })
        assertTrue("START" !in texts())
    }

    @Test
    fun oneHeartCostsOneDiamond() {
        launch(learner, today)
        click("3")
        click("1", "=", "1")
        runBlocking {
            assertEquals(4, appInfos.getAppInfo().first().heart)
            assertEquals(1, users.getUser().first().diamond)
        }
    }

    @Test
    fun bottomMenuSwitchesLanguageAndMusic() {
        launch(learner, today)
        bottomMenu()[0].click()
        click("Espanol")
        runBlocking { assertEquals("es", users.getUser().first().language) }
        bottomMenu()[0].click()
        assertTrue("Idioma" in texts())

        bottomMenu()[1].click()
        runBlocking { assertEquals(false, appInfos.getAppInfo().first().isBgm) }
        bottomMenu()[1].click()
        runBlocking { assertEquals(true, appInfos.getAppInfo().first().isBgm) }
    }
}
