package com.syvora.data.api

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.syvora.domain.model.FashionLookBookEntity
import com.syvora.domain.model.FashionShopEntity
import com.syvora.domain.model.JumpQuizUnit
import com.syvora.domain.model.Quiz
import com.syvora.domain.model.Step
import com.syvora.domain.model.UnitEntity
import com.syvora.domain.model.User

import java.io.File
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine

class FirestoreApi {
    /**
     * The constant already holds two segments, so pet "cat" gives "FashionShop/Items/cat", an
     * odd-length collection path; the list is re-emitted on every change.
     */
    fun getFashionShop(pet: String): Flow<List<FashionShopEntity>> =
        Firebase.firestore.collection( "$FASHION_SHOP_COLLECTION/$pet" )
            .snapshotFlow()
            .map { snapshot -> snapshot.toObjects(FashionShopEntity::class.java) }

    fun getFashionShopLookBook(pet: String): Flow<List<FashionLookBookEntity>> =
        Firebase.firestore.collection( "$FASHION_LOOKBOOK_COLLECTION/$pet" )
            .snapshotFlow()
            .map { snapshot -> snapshot.toObjects(FashionLookBookEntity::class.java) }

    private suspend fun getImageFilePath(url: String): String {
        return suspendCoroutine { continuation ->
            when {
                url.isEmpty() -> continuation.resume("") // No image
                !url.startsWith("gs://") -> continuation.resume("") // not cloud store format.
                else -> {
                    val tempDir = System.getProperty("java.io.tmpdir", ".")
                    // Removing the bucket prefix leaves the object path; "<bucket>/audio/k.mp3"
                    // becomes ["audio", "k.mp3"].
                    val path = url.replace("$FIREBASE_STORAGE/", "").split("/")
                    if (path.isEmpty()) {
                        continuation.resume("") // Path is invalid.
                    } else {
                        val file = File(tempDir, tempFileName(path))

                        if (file.exists()) {
                            continuation.resume(file.path)
                        } else {
                            // On failure both the complete and the failure listener run, and
                            // resuming a continuation twice throws, so only the first callback to
                            // flip this flag resumes.
                            val completed = AtomicBoolean(false)
                            Firebase.storage(FIREBASE_STORAGE).getReferenceFromUrl(url).getFile(file)
                                .addOnCompleteListener {
                                    if (completed.compareAndSet(false, true)) {
                                        if (it.isSuccessful) {
                                            continuation.resume(file.path)
                                        } else {
                                            continuation.resume("")
                                        }
                                    }
                                }
                                .addOnFailureListener {
                                    if (completed.compareAndSet(false, true)) {
                                        continuation.resume("")
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

    /**
     * Flow.map takes a suspend lambda, so each unit's steps are fetched one by one inside it. An
     * emission is delayed until every unit's steps have loaded, and documents that fail to
     * deserialize are dropped.
     */
    fun getUnits(): Flow<List<UnitEntity>> =
        Firebase.firestore.collection( MAIN_COLLECTION )
            .snapshotFlow()
            .map { snapshot ->
                snapshot.documents.mapNotNull { document ->
                    document.toObject(UnitEntity::class.java)?.copy(steps = getSteps(document.id))
                }
            }

    /**
     * first() suspends for one emission and then cancels collection, making this a one-shot read
     * rather than a live listener.
     */
    suspend fun getSteps(id: String): List<Step>
        = GetStepsFlow(Firebase.firestore.collection("$MAIN_COLLECTION/$id/$STEPS_COLLECTION")
            .snapshotFlow(), id).first()

    /**
     * Any type other than "alphabet" is treated as a pronunciation quiz.
     */
    suspend fun getQuiz(type: String, unitDocumentId: String, stepDocumentId: String, language: String): Flow<List<Quiz>>
        = Firebase.firestore.collection("$MAIN_COLLECTION/$unitDocumentId/$STEPS_COLLECTION/$stepDocumentId/$QUIZ_COLLECTION")
            .snapshotFlow()
            .map { snapshot ->
                snapshot.documents.map { document ->
                    if (type == "alphabet") transformAlphabetQuiz(document, language)
                    else transformPronunciationQuiz(document)
                }
            }

    /**
     * flatMapLatest cancels the previous quiz listener whenever the unit document changes, so a
     * changed unit type re-reads the quizzes with the matching transform. A missing document falls
     * back to JumpQuizUnit().
     */
    fun getJumpQuizUnit(unitDocumentId: String, language: String): Flow<JumpQuizUnit> =
        Firebase.firestore.document(
            "$JUMPQUIZ_COLLECTION/$MAIN_COLLECTION/$UNIT_COLLECTION/$unitDocumentId"
        )
        .snapshotFlow()
        .flatMapLatest { snapshot ->
            val unit = snapshot.toObject(JumpQuizUnit::class.java) ?: JumpQuizUnit()

            getQuizzesForUnit(snapshot.id, unit.type, language)
                .map { quizzes -> unit.copy(quizList = quizzes) }
        }

    private fun getQuizzesForUnit(
        unitDocumentId: String,
        type: String,
        language: String
    ) = Firebase.firestore.collection(
        "$JUMPQUIZ_COLLECTION/$MAIN_COLLECTION/$UNIT_COLLECTION/$unitDocumentId/$QUIZ_COLLECTION"
    ).snapshotFlow()
        .map { snapshot ->
            snapshot.documents.map { document ->
                if (type == "alphabet") transformAlphabetQuiz(document, language)
                else transformPronunciationQuiz(document)
            }
        }

    /**
     * Every level-test document is read as an alphabet quiz, whatever its fields.
     */
    fun getTestQuiz(language: String): Flow<List<Quiz>> =
        Firebase.firestore.collection("$LEVEL_TEST/$MAIN_COLLECTION/$QUIZ_COLLECTION")
            .snapshotFlow()
            .map { snapshot ->
                snapshot.documents.map { document -> transformAlphabetQuiz(document, language) }
            }

    /**
     * An error closes the flow with that exception, so collectors see it thrown. Null snapshots
     * are skipped, and awaitClose removes the listener when the collector cancels.
     */
    @ExperimentalCoroutinesApi
    private fun DocumentReference.snapshotFlow(): Flow<DocumentSnapshot> =
        callbackFlow {
            val listenerRegistration =
                addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        close(error)
                        return@addSnapshotListener
                    }
                    if (snapshot != null) {
                        trySend(snapshot)
                    }
                }

            awaitClose { listenerRegistration.remove() }
        }

    suspend fun transformAlphabetQuiz(
        snapshot: DocumentSnapshot,
        language: String,
        quizType: String = "quiz"
    ): Quiz.AlphabetQuiz =
        (snapshot.toObject(Quiz.AlphabetQuiz::class.java) ?: Quiz.AlphabetQuiz()).let { quiz ->
            quiz.copy(
                imgURL = Quiz.cache.getOrPutSuspend(quiz.imgURL) { getAudioFilePath(quiz.imgURL) }
            )
        }

    /**
     * Every audio reference becomes a local path. Only with quizType "quiz" and a quiz type of
     * "sq" or "sbq" are the "en" options rewritten; other options are copied unchanged.
     */
    suspend fun transformPronunciationQuiz(
        snapshot: DocumentSnapshot,
        quizType: String = "quiz"
    ): Quiz.PronunciationQuiz =
        (snapshot.toObject(Quiz.PronunciationQuiz::class.java) ?: Quiz.PronunciationQuiz()).let { quiz ->
            val audios = quiz.audios.map { Quiz.cache.getOrPutSuspend(it) { getAudioFilePath(it) } }

            if (quizType != "quiz") {
                quiz.copy(audios = audios)
            } else { // quiz type
                val options = if (quiz.type == "sq" || quiz.type == "sbq") {
                    // Sentence quizzes: resolve the storage references in the "en" options to download URLs.
                    quiz.options.toMutableMap().apply { put("en", transformOptions(quiz.options["en"])) }
                } else {
                    quiz.options
                }

                quiz.copy(audios = audios, options = options)
            }
        }

    private suspend fun transformOptions(options: Map<String, List<String>>?): Map<String, List<String>> =
        options?.let {
            val map = mutableMapOf<String, List<String>>()
            options.forEach { entry ->
                val temp = mutableListOf<String>()
                entry.value.forEach {
                    temp.add(Quiz.cache.getOrPutSuspend(it) { getDownloadUrl(it) })
                }
                map[entry.key] = temp
            }
            map
        } ?: mutableMapOf()

    private suspend fun getDownloadUrl(url: String): String {
        return suspendCancellableCoroutine { continuation ->
            when {
                url.isEmpty() -> continuation.resume("") // No image
                !url.startsWith("gs://") -> continuation.resume(url) // not cloud store format. It means the url is already download url. like "https://..." format.
                else -> {
                    val completed = AtomicBoolean(false)
                    Firebase.storage(FIREBASE_STORAGE).getReferenceFromUrl(url).downloadUrl
                        .addOnCompleteListener {
                            if (completed.compareAndSet(false, true)) {
                                if (it.isSuccessful) {
                                    continuation.resume(it.result.toString())
                                } else {
                                    continuation.resume("")
                                }
                            }
                        }
                        .addOnFailureListener {
                            if (completed.compareAndSet(false, true)) {
                                continuation.resume("")
                            }
                        }
                }
            }
        }
    }

    // The whole object path names the temp file. The folders and the part of the last segment
    // before its last dot are URL-encoded and the extension is kept, so "a/hello world.mp3"
    // becomes "a%2Fhello+world.mp3".
    private fun tempFileName(path: List<String>): String {
        // "audio/k.mp3" gives "audio/" + "k" = "audio/k", which encodes to "audio%2Fk", then
        // ".mp3" is appended. The folders flatten into one file name, so different objects with
        // the same base name do not collide.
        val lastSegment = path.last()
        return URLEncoder.encode(path.dropLast(1).joinToString("/", postfix = "/") + lastSegment.substringBeforeLast("."), "UTF-8") + "." + lastSegment.substringAfterLast(".")
    }

    private suspend fun getAudioFilePath(url: String): String {
        return suspendCoroutine { continuation ->
            when {
                url.isEmpty() -> continuation.resume("") // No audio
                !url.startsWith("gs://") -> continuation.resume("") // not cloud store format.
                else -> {
                    val tempDir = System.getProperty("java.io.tmpdir", ".")
                    val path = url.replace("$FIREBASE_STORAGE/", "").split("/")
                    if (path.isEmpty()) {
                        continuation.resume("") // Path is invalid.
                    } else {
                        val file = File(tempDir, tempFileName(path))

                        if (file.exists()) {
                            continuation.resume(file.path)
                        } else {
                            val completed = AtomicBoolean(false)
                            Firebase.storage(FIREBASE_STORAGE).getReferenceFromUrl(url).getFile(file)
                                .addOnCompleteListener {
                                    if (completed.compareAndSet(false, true)) {
                                        if (it.isSuccessful) {
                                            continuation.resume(file.path)
                                        } else {
                                            continuation.resume("")
                                        }
                                    }
                                }
                                .addOnFailureListener {
                                    if (completed.compareAndSet(false, true)) {
                                        continuation.resume("")
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

    /**
     * A non-null result, including "" from a failed download, is stored and returned on later
     * calls without retrying. A stored null counts as absent and is recomputed.
     */
    private suspend inline fun <K, V> MutableMap<K, V>.getOrPutSuspend(key: K, defaultValue: suspend () -> V): V {
        return get(key) ?: defaultValue().also { put(key, it) }
    }

    fun deleteUser(user: User): Flow<Boolean> =
        Firebase.firestore.collection(USER_COLLECTION).document(user.uid)
            .delete()
            .updateUserFlow()

    /**
     * set() replaces the whole document stored under the user's uid.
     */
    fun updateUser(user: User): Flow<Boolean> =
        Firebase.firestore.collection(USER_COLLECTION).document(user.uid)
            .set(user)
            .updateUserFlow()

    /**
     * Reads the document once instead of listening for changes.
     */
    fun getUser(uid: String): Flow<User> =
        Firebase.firestore.collection(USER_COLLECTION).document(uid)
            .get()
            .getUserFlow()

    companion object {
        const val MAIN_COLLECTION = "Korean"
        const val UNIT_COLLECTION = "Units"
        const val STEPS_COLLECTION = "Steps"
        const val QUIZ_COLLECTION = "Quizes"
        const val USER_COLLECTION = "Users"

        const val JUMPQUIZ_COLLECTION = "JumpQuiz"
        const val LEVEL_TEST = "LevelTest"

        const val FASHION_SHOP_COLLECTION = "FashionShop/Items"
        const val FASHION_LOOKBOOK_COLLECTION = "FashionShop/LookBooks"

        const val FIREBASE_STORAGE = "gs://YOUR_FIREBASE_PROJECT.appspot.com"
    }
}

/**
 * Unlike the DocumentReference version, an error closes the flow without its exception, so
 * collectors complete normally instead of failing.
 */
fun Query.snapshotFlow(): Flow<QuerySnapshot> = callbackFlow {
    val listener = addSnapshotListener { value, error ->
        when {
            error != null -> close()
            value != null -> trySend(value)
        }
    }
    awaitClose { listener.remove() }
}

/**
 * Emits true or false once when the task completes, and a failure is also printed. Nothing closes
 * the flow, so a collector that needs one value has to stop itself, for example with first().
 */
fun Task<Void>.updateUserFlow(): Flow<Boolean> = callbackFlow {
    addOnCompleteListener { trySend(it.isSuccessful) }
        .addOnFailureListener { ex -> ex.printStackTrace() }
    awaitClose()
}

/**
 * A failed task closes the flow with the task's exception. A missing document emits a default
 * User(), and the flow then stays open until the collector cancels.
 */
fun Task<DocumentSnapshot>.getUserFlow() : Flow<User> = callbackFlow {
    addOnCompleteListener { result ->
        if (!result.isSuccessful) {
            close(result.exception)
            return@addOnCompleteListener
        }
        val user = result.result.toObject(User::class.java) ?: User()
        trySend(user)
    }.addOnFailureListener { ex -> ex.printStackTrace() }
    awaitClose()
}
