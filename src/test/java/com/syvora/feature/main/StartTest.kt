package com.syvora.feature.main

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import com.syvora.ComposeTree
import com.syvora.data.api.FirestoreApi
import com.syvora.data.datasource.local.DefaultAppInfoPreferencesDataSource
import com.syvora.data.datasource.local.DefaultUserPreferencesDataSource
import com.syvora.data.datasource.remote.DefaultUnitRemoteDataSource
import com.syvora.data.datasource.remote.DefaultUserRemoteDataSource
import com.syvora.data.di.DataStoreModule
import com.syvora.data.repository.DefaultAppInfoRepository
import com.syvora.data.repository.DefaultUserRepository
import com.syvora.domain.usecase.GetAppInfoUseCase
import com.syvora.domain.usecase.GetUserLocalUseCase
import com.syvora.domain.usecase.UpdateAppInfoUseCase
import com.syvora.domain.usecase.UpdateUserLocalUseCase
import com.syvora.feature.main.intro.IntroScreen
import com.syvora.feature.main.intro.IntroViewModel
import com.syvora.feature.main.splash.SplashScreen
import com.syvora.feature.main.splash.SplashViewModel
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: splash routes by the stored tutorial flag, the intro sets language and flag. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val appInfoDataStore get() = DataStoreModule.providesAppInfoDataSource(context)
    private val userDataStore get() = DataStoreModule.providesUserDataSource(context)
    private val appInfoRepository get() = DefaultAppInfoRepository(DefaultAppInfoPreferencesDataSource(appInfoDataStore))
    private val userRepository get() = FirestoreApi().let {
        DefaultUserRepository(DefaultUnitRemoteDataSource(it), DefaultUserRemoteDataSource(it), DefaultUserPreferencesDataSource(userDataStore))
    }
    private var route by mutableStateOf("")

    /** A fresh install: the DataStores outlive a test in this JVM. */
    @Before
    fun freshInstall() = runBlocking<Unit> {
        appInfoDataStore.edit { it.clear() }
        userDataStore.edit { it.clear() }
    }

    /** Splash, then intro or "main"/"testQuiz", as MainNavHost routes them. */
    private fun start(): Activity {
        route = "splash"
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            when (route) {
                "splash" -> SplashScreen({ route = "main" }, { route = "intro" }, remember {
                    SplashViewModel(GetAppInfoUseCase(appInfoRepository), UpdateAppInfoUseCase(appInfoRepository)) })
                "intro" -> IntroScreen({ route = "main" }, { route = "testQuiz" }, remember { IntroViewModel(
                    GetAppInfoUseCase(appInfoRepository), UpdateAppInfoUseCase(appInfoRepository),
                    GetUserLocalUseCase(userRepository), UpdateUserLocalUseCase(userRepository)) })
                else -> Text(route)
            }
        }
        settle(activity)
        return activity
    }

    private fun settle(activity: Activity) = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }

    private fun tap(activity: Activity, label: String) {
        ComposeTree.click(activity, label)
        settle(activity)
    }

    /** Description pages: forward to the last one, then its arrow (an image without text). */
    private fun leaveDescription(activity: Activity) {
        repeat(2) {
            ComposeTree.nodes(activity).first { it.config.getOrNull(SemanticsActions.PageRight) != null }
                .config[SemanticsActions.PageRight].action!!.invoke()
            settle(activity)
        }
        ComposeTree.nodes(activity).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty()
        }.config[SemanticsActions.OnClick].action!!.invoke()
        settle(activity)
    }

    @Test
    fun firstStartShowsTheIntroAndFinishingItGoesStraightToMainFromThenOn() {
        val activity = start()
        assertEquals("intro", route)
        assertTrue(ComposeTree.texts(activity).contains("Bem-vindo ao virtual"))
        tap(activity, "START BUTTON")
        tap(activity, "English")
        leaveDescription(activity)
        tap(activity, "Start From Alphabet!")
        assertEquals("main", route)
        assertTrue(runBlocking { GetAppInfoUseCase(appInfoRepository)().first()!!.isTutorial })

        start()
        assertEquals("main", route)
    }

    @Test
    fun spanishShowsSpanishIntroTextsIsStoredAndTheLevelTestOpensTheTestQuiz() {
        val activity = start()
        tap(activity, "START BUTTON")
        tap(activity, "Espanol")
        assertTrue(ComposeTree.texts(activity).contains("La primera"))
        assertEquals("es", runBlocking { GetUserLocalUseCase(userRepository)().first()!!.language })
        leaveDescription(activity)
        tap(activity, "¿Encontraremos el punto de partida de nuestro estudio con una sola prueba?")
        assertEquals("testQuiz", route)
    }
}
