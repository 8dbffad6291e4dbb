/*
 * Drives pieces of the main screen under Robolectric against a real MainViewModel whose user and
 * app-info DataStores are seeded before each model is built. model writes the given User and
 * AppInfo into the preferences stores, then wires repositories and use cases over one shared
 * FirestoreApi. Each test composes a piece of the screen and waits for the model's flows to catch
 * up. It then acts through semantics clicks or real touches and reads the outcome back from the
 * stores. waitUntil polls the Compose tree between steps, so checks on asynchronous writes are
 * retried until they pass or time out, not checked once.
 */
package com.syvora.feature.main.screen

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.syvora.ComposeTree
import com.syvora.data.api.FirestoreApi
import com.syvora.data.datasource.local.DefaultAppInfoPreferencesDataSource
import com.syvora.data.datasource.local.DefaultUserPreferencesDataSource
import com.syvora.data.datasource.remote.DefaultUnitRemoteDataSource
import com.syvora.data.datasource.remote.DefaultUserRemoteDataSource
import com.syvora.data.di.DataStoreModule
import com.syvora.data.repository.DefaultAppInfoRepository
import com.syvora.data.repository.DefaultUnitRepository
import com.syvora.data.repository.DefaultUserRepository
import com.syvora.domain.model.AppInfo
import com.syvora.domain.model.Step
import com.syvora.domain.model.UnitEntity
import com.syvora.domain.model.User
import com.syvora.domain.usecase.GetAppInfoUseCase
import com.syvora.domain.usecase.GetUnitUseCase
import com.syvora.domain.usecase.GetUserLocalUseCase
import com.syvora.domain.usecase.UpdateAppInfoUseCase
import com.syvora.domain.usecase.UpdateUserLocalUseCase
import com.syvora.domain.usecase.UpdateUserRemoteUseCase
import com.syvora.feature.main.MainViewModel
import com.syvora.util.TextSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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

/**
 * The main screen's parts as MainScreen joins them, with MainViewModel over the seeded store
 * (stubs/seed/firestore.json) and DataStore.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MainScreenTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val api = FirestoreApi()
    /**
     * A getter, so every read builds a new data source over the context's DataStore; the tests
     * compare its reads with the model's, so they expect both to reach the same stored
     * preferences.
     */
    private val users get() = DefaultUserPreferencesDataSource(DataStoreModule.providesUserDataSource(context))
    private val appInfos get() = DefaultAppInfoPreferencesDataSource(DataStoreModule.providesAppInfoDataSource(context))
    /**
     * Lazy, so a test creates the activity only when it first composes or reads the tree, and
     * every helper below then works on that one activity.
     */
    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }

    /**
     * Seeds both stores first and blocks until the writes finish, so the model built afterwards
     * loads this user and app info. The user repository and the unit use case each get their own
     * DefaultUnitRemoteDataSource, both over the shared api.
     */
    private fun model(user: User, appInfo: AppInfo): MainViewModel {
        runBlocking { users.updateUser(user); appInfos.updateAppInfo(appInfo) }
        val userRepository = DefaultUserRepository(DefaultUnitRemoteDataSource(api), DefaultUserRemoteDataSource(api), users)
        val appInfoRepository = DefaultAppInfoRepository(appInfos)
        return MainViewModel(context, GetUnitUseCase(DefaultUnitRepository(DefaultUnitRemoteDataSource(api))),
            UpdateUserRemoteUseCase(userRepository), UpdateUserLocalUseCase(userRepository), GetUserLocalUseCase(userRepository),
            UpdateAppInfoUseCase(appInfoRepository), GetAppInfoUseCase(appInfoRepository))
    }

    /**
     * Up to 300 rounds of idling the tree and sleeping 30 ms, about 9 s of sleep at most,
     * returning as soon as done holds. Otherwise it fails with the visible texts, so the message
     * shows what the screen reached.
     */
    private fun waitUntil(done: () -> Boolean) {
        repeat(300) { ComposeTree.idle(3); if (done()) return; Thread.sleep(30) }
        throw AssertionError("not reached: " + texts())
    }

    /**
     * Only the node's own Text entries, or an empty list when it has none, so a label compares as
     * an ordered list.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    private fun texts() = ComposeTree.texts(activity)
    /**
     * Every node that carries an OnClick action, in the order ComposeTree.nodes returns them.
     */
    private fun clickable() = ComposeTree.nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
    /**
     * Invokes the click action directly, not through a touch, then idles so recomposition has run
     * before the next read.
     */
    private fun SemanticsNode.click() { config[SemanticsActions.OnClick].action!!.invoke(); ComposeTree.idle() }
    /**
     * Clicks the first clickable node whose texts equal the labels exactly and in order; first
     * throws when none matches, so click("3") needs a node whose only text is "3".
     */
    private fun click(vararg label: String) = clickable().first { it.texts() == label.toList() }.click()

    /**
     * Three hearts and finishDate set to now; the refill tests copy it to change the heart count
     * and finishTime.
     */
    private val today = AppInfo(isTutorial = true, heart = 3, finishDate = System.currentTimeMillis())
    /**
     * Two diamonds, which the heart test expects to drop to one after buying a heart.
     */
    private val learner = User(diamond = 2, stepProgress = mapOf("kr" to 2))

    /** Records the items the course-map builder adds (composing the list's pet animations is left to the app). */
    private class Items : LazyListScope {
        // One entry per builder call: 1 for item, count for items, so the list records the shape
        // of the course map.
        val added = mutableListOf<Int>()
        override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) { added += 1 }
        override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: @Composable LazyItemScope.(Int) -> Unit) { added += count }
        @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
        override fun stickyHeader(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) = error("no sticky headers")
    }

    @Test
    fun courseMapListsUnitsWithTheirStepsAndTheQuizDialogStartsTheStep() {
        val model = model(learner, today)
        // The list fills asynchronously; waiting for both units keeps the builder from running
        // over a partial list.
        waitUntil { model.unitList.value.size == 2 }
        val items = Items()
        // Invoked directly on the recorder instead of inside a LazyColumn, so only the item counts
        // are checked; the other arguments are fresh state the builder takes but the test never
        // reads.
        MainScreenUnitListBuilder(model.unitList.value, model.user.value, UnitEntity(), false, mutableStateOf(UnitEntity()),
            mutableStateOf(false), model.selectStep.value, model, CoroutineScope(Dispatchers.Main), mutableStateOf(false),
            Animatable(0f), LazyListState())(items)
        // A header and the steps of each unit: Vowels with two steps, Greetings with one.
        assertEquals(listOf(1, 2, 1, 1), items.added)
        // title maps a language code to text; the English entries name the two units in order.
        assertEquals(listOf("Vowels", "Greetings"), model.unitList.value.map { it.title["en"] })

        val step = model.unitList.value[0].steps[0]
        // The model's selected step is set to the same step that QuizDialog receives below.
        model.setSelectStep(step)
        val started = mutableListOf<Step>()
        val showQuiz = mutableStateOf(true)
        // Only the dialog is composed. showQuiz goes to the confirm listener, and the last
        // assertion expects START to be gone after the tap, so confirming must clear it.
        activity.setContent {
            val user by model.user.collectAsState()
            // The text set follows the collected user, so the dialog renders in the stored user's
            // language.
            if (showQuiz.value) QuizDialog(step, user, TextSet.get(user.language), QuizConfirmListener(model, { started += it }, step, showQuiz))
        }
        waitUntil { "START" in texts() }
        assertTrue(texts().containsAll(listOf("ㅏ ㅓ ㅗ", "+ 10 Coins")))
        ComposeTree.tap(activity, "START")
        // The confirm callback receives the tapped step; the first unit's first step carries
        // document ids unit1 and step1.
        assertEquals(listOf("unit1" to "step1"), started.map { it.unitDocumentId to it.stepDocumentId })
        assertTrue("START" !in texts())
    }

    @Test
    fun oneHeartFromTheStatusBarCostsOneDiamond() {
        val model = model(learner, today)
        activity.setContent {
            val user by model.user.collectAsState()
            val appInfo by model.appInfo.collectAsState()
            MainUserStatusBar(user, appInfo, {}, {}, {}, MainScreenHeartHandler(model, mutableStateOf(false)),
                MainScreenStopBgmClick(model), false, model)
        }
        waitUntil { "3" in texts() && "2" in texts() }
        // The node showing the heart count, 3 from today, opens the heart choices.
        click("3")
        // The 1-heart button (the first "1 = 1"); AnimatedButton reacts to a real touch.
        ComposeTree.tap(activity, "=")
        // Reads both stores fresh each time. Three hearts plus one is 4, and two diamonds minus
        // one is 1, which is the pair the wait expects.
        val stored = { runBlocking { appInfos.getAppInfo().first().heart to users.getUser().first().diamond } }
        waitUntil { stored() == 4 to 1 }
    }

    @Test
    fun theFirstRefillCountsAWholeRefillTime() {
        val model = model(learner, today)
        // Waits until the model's appInfo equals the stored one, so the seed is loaded before
        // resume runs.
        waitUntil { runBlocking { appInfos.getAppInfo().first() } == model.appInfo.value }
        // no refill running yet (finishTime 0): the main screen's resume starts one
        model.resumeMediaPlayer()
        waitUntil { model.remainingTime.value != 0L }
        // One whole refill period: 60 × 60 × 1000 = 3,600,000 ms.
        assertEquals(60 * 60 * 1000L, model.remainingTime.value)
    }

    @Test
    fun aRefillThatElapsedWhileAwayIsGrantedOnceOverTwoResumes() {
        // Two hearts and a finishTime 90 minutes in the past, so the refill time has already
        // passed before the first resume.
        val model = model(learner, today.copy(heart = 2, finishTime = System.currentTimeMillis() - 90 * 60 * 1000L))
        waitUntil { runBlocking { appInfos.getAppInfo().first() } == model.appInfo.value }
        model.resumeMediaPlayer()
        // The first resume grants the due heart, taking it from 2 to 3.
        waitUntil { model.appInfo.value.heart == 3 }
        model.resumeMediaPlayer()
        // The second resume must not grant it again; about 30 rounds of idling and 10 ms sleeps
        // let any write it started land before the store is read.
        repeat(30) { ComposeTree.idle(3); Thread.sleep(10) }
        // Still 3, not 4.
        assertEquals(3, runBlocking { appInfos.getAppInfo().first().heart })
    }

    @Test
    fun settingsDialogSwitchesTheLanguage() {
        val model = model(learner, today)
        activity.setContent {
            val user by model.user.collectAsState()
            val bgmStatus by model.bgmStatus.collectAsState()
            // remember keeps the dialog flag across recompositions; the first menu button sets it.
            val showLanguage = remember { mutableStateOf(false) }
            Box(Modifier.fillMaxSize()) {
                MainBottomMenu({ showLanguage.value = true }, { model.setBgmStatusByUser() }, bgmStatus)
            }
            if (showLanguage.value) LanguageDialogContent(LanguageSelectedListener(model, showLanguage), TextSet.get(user.language))
        }
        waitUntil { runBlocking { appInfos.getAppInfo().first() } == model.appInfo.value }
        // Menu buttons carry no text, so they are told apart by position, left to right; the first
        // one opens the language dialog.
        val menu = { clickable().filter { it.texts().isEmpty() }.sortedBy { it.boundsInRoot.left } }
        menu()[0].click()
        assertTrue("Language" in texts())
        // Picking Espanol stores es on the user, so the reopened dialog shows its title as Idioma.
        ComposeTree.tap(activity, "Espanol")
        waitUntil { runBlocking { users.getUser().first().language } == "es" }
        menu()[0].click()
        assertTrue("Idioma" in texts())
        ComposeTree.tap(activity, "English")
    }

    @Test
    fun speakerFlipsTheMusicSetting() {
        val model = model(learner, today)
        activity.setContent {
            val bgmStatus by model.bgmStatus.collectAsState()
            Box(Modifier.fillMaxSize()) { MainBottomMenu({}, { model.setBgmStatusByUser() }, bgmStatus) }
        }
        waitUntil { runBlocking { appInfos.getAppInfo().first() } == model.appInfo.value }
        // Every clickable, sorted left to right, since only the menu is composed here; index 1 is
        // the music toggle.
        val menu = { clickable().sortedBy { it.boundsInRoot.left } }
        // The stored flag and the in-memory status are both captured, so the wait can check that
        // each one changes.
        val isBgm = runBlocking { appInfos.getAppInfo().first().isBgm }
        val status = model.bgmStatus.value
        menu()[1].click()
        // the toggle stores the setting, then sets the status the next tap reads
        waitUntil { runBlocking { appInfos.getAppInfo().first().isBgm } != isBgm && model.bgmStatus.value != status }
        menu()[1].click()
        // A second tap brings the stored flag back to its starting value.
        waitUntil { runBlocking { appInfos.getAppInfo().first().isBgm } == isBgm }
    }
}
