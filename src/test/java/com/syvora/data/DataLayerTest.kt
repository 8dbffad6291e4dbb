/*
 * Builds the repositories and use cases by hand over one FirestoreApi and the DataStoreModule
 * stores, then checks what each use case emits from the seeded store. Every suspend call goes
 * through await, which runs it on an unconfined coroutine and pumps the main looper until it
 * completes, because Task listeners are posted there. One test points storage at a temporary
 * folder through a system property and clears it in finally. The auth test instead idles the
 * looper once per Task and reads its exception.
 */
package com.syvora.data

import android.net.Uri
import android.os.Looper
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.syvora.data.api.FirestoreApi
import com.syvora.data.datasource.local.DefaultAppInfoPreferencesDataSource
import com.syvora.data.datasource.local.DefaultUserPreferencesDataSource
import com.syvora.data.datasource.remote.DefaultFashionShopDataSource
import com.syvora.data.datasource.remote.DefaultJumpQuizRemoteDataSource
import com.syvora.data.datasource.remote.DefaultUnitRemoteDataSource
import com.syvora.data.datasource.remote.DefaultUserRemoteDataSource
import com.syvora.data.di.DataStoreModule
import com.syvora.data.repository.DefaultAppInfoRepository
import com.syvora.data.repository.DefaultFashionShopRepository
import com.syvora.data.repository.DefaultJumpQuizRepository
import com.syvora.data.repository.DefaultUnitRepository
import com.syvora.data.repository.DefaultUserRepository
import com.syvora.domain.model.AppInfo
import com.syvora.domain.model.FashionShopEntity
import com.syvora.domain.model.Quiz
import com.syvora.domain.model.User
import com.syvora.domain.usecase.GetAppInfoUseCase
import com.syvora.domain.usecase.GetFashionShopUseCase
import com.syvora.domain.usecase.GetJumpQuizUseCase
import com.syvora.domain.usecase.GetQuizUseCase
import com.syvora.domain.usecase.GetUnitUseCase
import com.syvora.domain.usecase.GetUserLocalUseCase
import com.syvora.domain.usecase.GetUserRemoteUseCase
import com.syvora.domain.usecase.UpdateAppInfoUseCase
import com.syvora.domain.usecase.UpdateUserLocalUseCase
import com.syvora.domain.usecase.UpdateUserRemoteUseCase
import com.syvora.domain.usecase.DeleteUserRemoteUseCase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The data jobs as Hilt wires them, over the seeded store (stubs/seed/firestore.json). */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * One FirestoreApi shared by every data source this test instance builds.
     */
    private val api = FirestoreApi()
    private val unitRepository = DefaultUnitRepository(DefaultUnitRemoteDataSource(api))
    /**
     * A getter, so the application is looked up when used rather than when the test instance is
     * built.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * A new repository on each call, over the DataStore that DataStoreModule provides. Saving with
     * one instance and reading with another shows that the data lives in the store.
     */
    private fun userRepository() = DefaultUserRepository(
        DefaultUnitRemoteDataSource(api), DefaultUserRemoteDataSource(api),
        DefaultUserPreferencesDataSource(DataStoreModule.providesUserDataSource(context)),
    )

    /** Runs a call whose Task listeners are posted to the main looper, idling it until done. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        // With Dispatchers.Unconfined, the block starts on the calling thread and runs until it
        // first suspends. It then resumes wherever its Task listener fires, which here is the main
        // looper.
        val result = CoroutineScope(Dispatchers.Unconfined).async { block() }
        // No bound: the loop returns only once the block completes, idling the main looper so that
        // posted listeners run.
        while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        // getCompleted returns the value, or rethrows the exception the block failed with.
        return result.getCompleted()
    }

    @Test
    fun unitsWithStepsJumpQuizAndFashionShop() {
        // first() takes only the first emission of the flow.
        val units = await { GetUnitUseCase(unitRepository)().first() }
        assertEquals(listOf("Alphabet 1", "Greetings"), units.map { it.unit })
        val steps = units[0].steps
        // Step numbers start at 0, and each step carries its unit and step document ids.
        assertEquals(listOf(0, 1), steps.map { it.stepNumber })
        assertEquals(listOf("unit1" to "step1", "unit1" to "step2"), steps.map { it.unitDocumentId to it.stepDocumentId })

        // The jump quiz is looked up by the second unit's name and the language code "en". The
        // stepNumber it carries is 2.
        val jump = await { GetJumpQuizUseCase(DefaultJumpQuizRepository(DefaultJumpQuizRemoteDataSource(api)))(units[1].unit, "en").first() }
        assertEquals(2, jump.stepNumber)
        // The cast throws if the seed holds any other quiz shape.
        assertEquals(listOf("아", "나"), jump.quizList.map { (it as Quiz.AlphabetQuiz).answer })

        // The shop items for the pet "Nyang", in stored order. Only the first is marked new.
        val items = await { GetFashionShopUseCase(DefaultFashionShopRepository(DefaultFashionShopDataSource(api)))("Nyang").first() }
        assertEquals(listOf(true, false, false), items.map { it.isNewItem })
        assertEquals(listOf(100, 150, 200), items.map { it.price })
    }

    @Test
    fun quizzesOfBothShapesGetTheirStorageFiles() {
        // One use case serves both quiz shapes; its first argument picks which one.
        val getQuiz = GetQuizUseCase(unitRepository)
        val alphabet = await { getQuiz("alphabet", "unit1", "step1", "en").first() }.map { it as Quiz.AlphabetQuiz }
        assertEquals(listOf("aq", "amq", "amsq", "apq", "asq", "amiq"), alphabet.map { it.type })
        // imgURL is turned into a local file path whose bytes match the stub image.
        assertArrayEquals(File("stubs/storage/images/mouth_a.png").readBytes(), File(alphabet[0].imgURL).readBytes())
        // Options are keyed by language, then by option index as a string.
        assertEquals(listOf("아", "f", "a", "ther"), alphabet[0].options["en"]!!["0"])

        val sentences = await { getQuiz("pronunciation", "unit2", "step1", "en").first() }.map { it as Quiz.PronunciationQuiz }
        assertEquals(listOf("pq", "sq", "tq", "sbq"), sentences.map { it.type })
        // A "pq" audio is resolved to a file on disk.
        assertTrue(File(sentences[0].audios[0]).isFile)
        // An "sq" option's clip is rewritten to a download URL and its word kept; the stored field "myMessage" fills isMyMessage.
        val (word, clip) = sentences[1].options["en"]!!["0"]!!
        assertEquals("감사합니다", word)
        // The clip here is a URI, so its path part is checked as a file.
        assertTrue(File(Uri.parse(clip).path!!).isFile)
        assertEquals(listOf(false, false, true, false), sentences.map { it.isMyMessage })
    }

    @Test
    fun sameNamedClipsInTwoFoldersKeepTheirOwnSound() {
        // nanoTime makes the folder unique to this run.
        val storage = File(System.getProperty("java.io.tmpdir"), "storage-" + System.nanoTime())
        // Two folders each hold clip.wav, and each file's text is its folder name, so the sound
        // read back shows which file a quiz got.
        listOf("a", "b").forEach { File(storage, "$it/clip.wav").apply { parentFile!!.mkdirs() }.writeText(it) }
        // Storage is read from the temporary folder inside the try.
        System.setProperty("syvora.storage.dir", storage.path)
        try {
            listOf("a", "b").forEach { folder ->
                Firebase.firestore.document("Korean/unit9/Steps/step1/Quizes/$folder")
                    .set(Quiz.PronunciationQuiz(audios = listOf("${FirestoreApi.FIREBASE_STORAGE}/$folder/clip.wav"), type = "pq"))
            }
            val quizzes = await { GetQuizUseCase(unitRepository)("pronunciation", "unit9", "step1", "en").first() }
            // If both quizzes resolved to the same file, the set would hold a single value.
            assertEquals(setOf("a", "b"), quizzes.map { File((it as Quiz.PronunciationQuiz).audios[0]).readText() }.toSet())
        } finally {
            // Cleared in finally, so later tests fall back to the default storage.
            System.clearProperty("syvora.storage.dir")
        }
    }

    @Test
    fun remoteUserIsSetReadAndDeleted() {
        val repository = userRepository()
        // Nested maps and lists, to show that the whole user survives the round trip.
        val user = User(uid = "test-uid", email = "a@b.c", coin = 42, pet = "Nyang",
            stepScores = mapOf("kr" to listOf(3, 2)), fashionItem = listOf(FashionShopEntity("nyang_item_1", true, price = 100)))
        // The update emits true when the user was written.
        assertTrue(await { UpdateUserRemoteUseCase(repository)(user).first() })
        assertEquals(user, await { GetUserRemoteUseCase(repository)("test-uid").first() })
        await { DeleteUserRemoteUseCase(repository)(user).first() }
        // Once deleted, a read emits the default User() rather than failing.
        assertEquals(User(), await { GetUserRemoteUseCase(repository)("test-uid").first() })
        // A default User(), which has no uid, makes the update emit false.
        assertFalse(await { UpdateUserRemoteUseCase(repository)(User()).first() })
    }

    @Test
    fun localUserAndAppInfoOutliveTheirSource() {
        val user = User(uid = "local", level = 3, wearingItems = mapOf("top" to "nyang_item_1"))
        // Written through one repository and read through another.
        await { UpdateUserLocalUseCase(userRepository())(user) }
        assertEquals(user, await { GetUserLocalUseCase(userRepository())().first() })
        fun appInfoRepository() = DefaultAppInfoRepository(
            DefaultAppInfoPreferencesDataSource(DataStoreModule.providesAppInfoDataSource(context)))
        val appInfo = AppInfo(isTutorial = true, heart = 2, finishTime = 123L)
        await { UpdateAppInfoUseCase(appInfoRepository())(appInfo) }
        assertEquals(appInfo, await { GetAppInfoUseCase(appInfoRepository())().first() })
    }

    @Test
    fun emailSignUpSignInAndReset() {
        // The calls AccountManager makes.
        fun failure(task: com.google.android.gms.tasks.Task<*>) = task.also { shadowOf(Looper.getMainLooper()).idle() }.exception
        val email = "new@syvora.test"
        // A five-character password is rejected as weak, while six characters are accepted.
        assertTrue(failure(Firebase.auth.createUserWithEmailAndPassword(email, "12345")) is FirebaseAuthWeakPasswordException)
        assertEquals(null, failure(Firebase.auth.createUserWithEmailAndPassword(email, "123456")))
        // A successful sign-up also signs the user in.
        assertEquals(email, Firebase.auth.currentUser?.email)
        // The same email a second time fails as a collision, whatever the password.
        assertTrue(failure(Firebase.auth.createUserWithEmailAndPassword(email, "654321")) is FirebaseAuthUserCollisionException)
        Firebase.auth.signOut()
        assertTrue(failure(Firebase.auth.signInWithEmailAndPassword(email, "wrong1")) != null)
        assertEquals(null, failure(Firebase.auth.signInWithEmailAndPassword(email, "123456")))
        assertEquals(null, failure(Firebase.auth.sendPasswordResetEmail(email)))
        // A reset for an email with no account fails.
        assertTrue(failure(Firebase.auth.sendPasswordResetEmail("nobody@syvora.test")) != null)
    }
}
