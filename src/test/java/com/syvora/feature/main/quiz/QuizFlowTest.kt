package com.syvora.feature.main.quiz

import android.media.MediaPlayer
import android.media.PlaybackParams
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.syvora.ComposeTree
import com.syvora.data.api.FirestoreApi
import com.syvora.data.datasource.local.DefaultAppInfoPreferencesDataSource
import com.syvora.data.datasource.local.DefaultUserPreferencesDataSource
import com.syvora.data.datasource.remote.DefaultJumpQuizRemoteDataSource
import com.syvora.data.datasource.remote.DefaultTestQuizDataSource
import com.syvora.data.datasource.remote.DefaultUnitRemoteDataSource
import com.syvora.data.datasource.remote.DefaultUserRemoteDataSource
import com.syvora.data.di.DataStoreModule
import com.syvora.data.repository.DefaultAppInfoRepository
import com.syvora.data.repository.DefaultJumpQuizRepository
import com.syvora.data.repository.DefaultTestQuizRepository
import com.syvora.data.repository.DefaultUnitRepository
import com.syvora.data.repository.DefaultUserRepository
import com.syvora.domain.model.AppInfo
import com.syvora.domain.model.Quiz
import com.syvora.domain.model.User
import com.syvora.domain.usecase.GetAppInfoUseCase
import com.syvora.domain.usecase.GetJumpQuizUseCase
import com.syvora.domain.usecase.GetQuizUseCase
import com.syvora.domain.usecase.GetTestQuizUseCase
import com.syvora.domain.usecase.GetUserLocalUseCase
import com.syvora.domain.usecase.GetUserRemoteUseCase
import com.syvora.domain.usecase.UpdateAppInfoUseCase
import com.syvora.domain.usecase.UpdateUserLocalUseCase
import com.syvora.domain.usecase.UpdateUserRemoteUseCase
import com.syvora.quiz.domain.model.QuizItemConfig
import com.syvora.util.TextSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer

/** The quiz jobs through QuizScreen and the real QuizViewModel over the Firestore stand-in's seed and DataStore. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp", shadows = [QuizFlowTest.Player::class])
class QuizFlowTest {
    /** Robolectric's player has no playback params; a device's always has (the correct-answer sound sets its speed). */
    @Implements(MediaPlayer::class)
    class Player : ShadowMediaPlayer() {
        @Implementation
        protected fun getPlaybackParams() = PlaybackParams()
    }

    private val en = TextSet.get("en")
    private val api = FirestoreApi()
    private val users by lazy {
        DefaultUserRepository(DefaultUnitRemoteDataSource(api), DefaultUserRemoteDataSource(api),
            DefaultUserPreferencesDataSource(DataStoreModule.providesUserDataSource(RuntimeEnvironment.getApplication())))
    }
    private val appInfos by lazy {
        DefaultAppInfoRepository(DefaultAppInfoPreferencesDataSource(DataStoreModule.providesAppInfoDataSource(RuntimeEnvironment.getApplication())))
    }
    private var closed = 0

    // The use cases as Hilt's DataModule binds them.
    private fun viewModel() = QuizViewModel(
        GetQuizUseCase(DefaultUnitRepository(DefaultUnitRemoteDataSource(api))),
        GetJumpQuizUseCase(DefaultJumpQuizRepository(DefaultJumpQuizRemoteDataSource(api))),
        GetTestQuizUseCase(DefaultTestQuizRepository(DefaultTestQuizDataSource(api))),
        GetUserLocalUseCase(users), GetAppInfoUseCase(appInfos),
        UpdateUserLocalUseCase(users), UpdateUserRemoteUseCase(users), UpdateAppInfoUseCase(appInfos),
    )

    @Before
    fun seed() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // The seed's letter quizzes hold the letter alone; the letter quiz view shows an option's reading after it.
        letterQuiz("Korean/unit1/Steps/step2/Quizes/q2", "나", "나", "가")
        letterQuiz("JumpQuiz/Korean/Units/Greetings/Quizes/q1", "아", "아", "어")
        letterQuiz("JumpQuiz/Korean/Units/Greetings/Quizes/q2", "나", "나", "가")
        letterQuiz("LevelTest/Korean/Quizes/q1", "아", "아", "어")
        letterQuiz("LevelTest/Korean/Quizes/q2", "오", "오", "우")
        letterQuiz("LevelTest/Korean/Quizes/q3", "가", "가", "나")
        await { UpdateAppInfoUseCase(appInfos)(AppInfo(heart = 5)) }
    }

    private fun letterQuiz(path: String, answer: String, vararg options: String) = Firebase.firestore.document(path).set(
        Quiz.AlphabetQuiz(listOf(answer), answer, listOf(answer), type = "aq",
            options = mapOf("en" to options.withIndex().associate { (i, o) -> "$i" to listOf(o, "[$o]") })))

    /** Runs a store call, idling the main looper (where the stand-in's Task listeners run) until it is done. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.Unconfined).async { block() }
        waitFor { result.isCompleted.takeIf { it } }
        return result.getCompleted()
    }

    private fun seedUser(user: User) = await { UpdateUserLocalUseCase(users)(user) }
    private fun localUser(done: (User) -> Boolean) = waitFor { await { GetUserLocalUseCase(users)().first()!! }.takeIf(done) }
    private fun remoteUser(uid: String, done: (User) -> Boolean) = waitFor { await { GetUserRemoteUseCase(users)(uid).first()!! }.takeIf(done) }

    /** Idles the main looper (DataStore and the stand-in answer from other threads) until [value] is non-null. */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(300) {
            ComposeTree.idle(3)
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun show(content: @androidx.compose.runtime.Composable () -> Unit): ComponentActivity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().also { it.setContent(content = content); ComposeTree.idle(60) }

    // The quiz buttons' press effect lays an empty clickable over the button's own, so a real touch is sent.
    private fun ComponentActivity.tap(label: String) {
        waitFor { ComposeTree.texts(this).takeIf { label in it } }
        ComposeTree.tap(this, label)
        ComposeTree.idle(60)
    }

    /** Picks [option], checks it and moves on. */
    private fun ComponentActivity.answer(option: String) {
        tap(option); tap(TextSet.value(en, "CHECK")); tap(TextSet.value(en, "NEXT"))
    }

    @Test
    fun stepQuizRightThenWrongCostsOneHeartAndTheFinishSavesCoinsAndProgress() {
        val user = User(uid = "quiz-uid", email = "quiz@syvora.test", coin = 100,
            stepProgress = mapOf("kr" to 2), stepScores = mapOf("kr" to listOf(900, 800, 0)))
        seedUser(user)
        val vm = viewModel()
        // Step 2 of unit 1: a sound-combination quiz (가) and a letter quiz (나).
        val screen = show {
            QuizScreen("2", "alphabet", "unit1", "step2", "10", "4", "0", vm, { closed++ }, "quiz")
        }
        screen.answer("가")
        screen.answer("[가]")

        val saved = user.copy(coin = 110, experience = 1000, stepProgress = mapOf("kr" to 3),
            stepScores = mapOf("kr" to listOf(900, 800, 500, 0)),
            learningWords = mapOf("kr" to 4), learningSentences = mapOf("kr" to 0))
        assertEquals(saved, localUser { it.coin == 110 })
        assertEquals(saved, remoteUser("quiz-uid") { it.coin == 110 })
        // The wrong answer's heart was written before the finish; the stored hearts were kept when the quiz opened.
        assertEquals(4, await { GetAppInfoUseCase(appInfos)().first()!!.heart })
        assertTrue(listOf("4", "+ 10").all { it in ComposeTree.texts(screen) })

        screen.tap(TextSet.value(en, "NEXT"))
        screen.tap(TextSet.value(en, "NEXT"))
        screen.tap(TextSet.value(en, "DONE"))
        assertTrue(closed > 0)
    }

    @Test
    fun jumpQuizScoreOf800OrMoreOpensTheUnitsSteps() {
        seedUser(User(uid = "jump-uid", email = "jump@syvora.test"))
        val screen = show { QuizScreen(unitDocumentId = "Greetings", viewModel = viewModel(), closeListener = { closed++ }, quizType = "jumpQuiz") }
        screen.answer("[아]")
        screen.answer("[나]")

        assertEquals(listOf(0, 0, 0), localUser { it.stepProgress["kr"] == 2 }.stepScores["kr"])
        assertTrue(ComposeTree.texts(screen).toString(), TextSet.value(en, "UNIT_OPEN") in ComposeTree.texts(screen))
    }

    @Test
    fun levelTestScoreOpensTheStepsOfItsBand() {
        seedUser(User(uid = "test-uid", email = "test@syvora.test"))
        val screen = show { QuizScreen(viewModel = viewModel(), closeListener = { closed++ }, quizType = "testQuiz") }
        screen.answer("[아]")
        screen.answer("[오]")
        screen.answer("[나]")

        // Two of three right scores 666, in the 650-749 band: steps up to 10 open, progress 11.
        assertEquals(12, localUser { it.stepProgress["kr"] == 11 }.stepScores["kr"]!!.size)
    }

    @Test
    fun skipIsOfferedOnceThePronunciationClipEndsRefusedWithoutDiamondsAndTakesOneOtherwise() {
        val vm = viewModel()
        // Unit 2's step opens on a sentence pronunciation quiz (pq); its clip plays for a second.
        // The pet's endless Lottie animation: frames come at their times rather than at once.
        ShadowChoreographer.setPaused(true)
        val pq = show { QuizScreen("2", "pronunciation", "unit2", "step1", "20", "2", "2", vm, { closed++ }, "quiz") }
        waitFor { ComposeTree.texts(pq).takeIf { TextSet.value(en, "SKIP_BTN") in it } }
        // Its animation stops, so no frame is left pending for the tests after this one
        pq.setContent { }
        ComposeTree.idle()
        val config = QuizItemConfig(isActionButtonEnabled = mutableStateOf(false), checkPressed = mutableStateOf(false),
            isDescriptionBtnClicked = mutableStateOf(false), isVoiceToTextActivated = mutableStateOf(true))
        val poor = User(uid = "skip-uid", email = "skip@syvora.test", diamond = 0)
        val dialog = show { SkipQuizView(vm, poor, {}, config, en) }
        dialog.tap(TextSet.value(en, "USE_DIAMOND_TO_SKIP"))
        assertTrue(TextSet.value(en, "Not_enough_Diamond") in ComposeTree.texts(dialog))
        assertFalse(config.isSkipBtnClicked.value || config.isSkipAsCorrect.value)

        val rich = poor.copy(diamond = 1)
        seedUser(rich)
        waitFor { vm.user.value.takeIf { it.diamond == 1 } }
        assertTrue(vm.skipQuizByDiamonds(rich, config))
        assertTrue(config.isSkipBtnClicked.value && config.isSkipAsCorrect.value)
        localUser { it.diamond == 0 }
        remoteUser("skip-uid") { it.uid == "skip-uid" && it.diamond == 0 }

        // A later page of the same step shares the config: skipping it as incorrect no longer counts as correct.
        val later = show { SkipQuizView(vm, rich.copy(diamond = 0), {}, config, en) }
        later.tap(TextSet.value(en, "SKIP_AS_INCORRECT"))
        assertTrue(config.skipped)
        assertFalse(config.isSkipAsCorrect.value)
    }
}
