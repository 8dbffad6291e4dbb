/*
 * Keeps the signed-in user and the app info (hearts, tutorial flag, play date) mirrored from local
 * storage into state flows, loads one of three kinds of quiz list for the screen, and applies the
 * results of play. In those results, score thresholds unlock steps, diamonds buy hearts or skips,
 * and finishing a step adds coins, experience, words and sentences. Each update copies the current
 * user or app info, assigns the new value to the flow where it does, and then writes it back
 * through the use cases. The user writes go to local storage and, for user data, to the remote
 * store. Construction starts the two storage collectors and stamps the play date.
 */
package com.syvora.feature.main.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.syvora.domain.model.AppInfo
import com.syvora.domain.model.Quiz
import com.syvora.domain.model.User
import com.syvora.domain.usecase.GetAppInfoUseCase
import com.syvora.domain.usecase.GetJumpQuizUseCase
import com.syvora.domain.usecase.GetQuizUseCase
import com.syvora.domain.usecase.GetTestQuizUseCase
import com.syvora.domain.usecase.GetUserLocalUseCase
import com.syvora.domain.usecase.UpdateAppInfoUseCase
import com.syvora.domain.usecase.UpdateUserLocalUseCase
import com.syvora.domain.usecase.UpdateUserRemoteUseCase
import com.syvora.quiz.domain.model.QuizItemConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class QuizViewModel @Inject constructor(
    private val getQuizUseCase: GetQuizUseCase,
    private val getJumpQuizUseCase: GetJumpQuizUseCase,
    private val getTestQuizUseCase: GetTestQuizUseCase,
    private val getUserLocalUseCase: GetUserLocalUseCase,
    private val getAppInfoUseCase: GetAppInfoUseCase,
    private val updateUserLocalUseCase: UpdateUserLocalUseCase,
    private val updateUserRemoteUseCase: UpdateUserRemoteUseCase,
    private val updateAppInfoUseCase: UpdateAppInfoUseCase,
) : ViewModel() {

    /**
     * Holds a default AppInfo until the getAppInfo collector delivers the stored one;
     * subtractHeart and addHeart copy from whatever value is here at the time they run.
     */
    private val _appInfo = MutableStateFlow(AppInfo())
    val appInfo: StateFlow<AppInfo> = _appInfo

    private val _user = MutableStateFlow(User())
    val user: StateFlow<User> = _user

    /**
     * Starts true and is set false by whichever quiz loader emits; nothing in this class sets it
     * back to true.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _quizList = MutableStateFlow(listOf<Quiz>())
    val quizList: StateFlow<List<Quiz>> = _quizList

    /**
     * Only getJumpQuizUnit assigns this, so after getQuiz or getTestQuiz it stays 0, which keeps
     * openNewUnit's step test from passing unless the stored "kr" progress is negative.
     */
    private val _stepNumber = MutableStateFlow<Int>(0)
    val stepNumber: StateFlow<Int> = _stepNumber

    /**
     * Step levels chosen by score band in openAlphabetUnit; the unit that opens is one past the
     * chosen level.
     */
    private val alphabet_1 = 4
    private val alphabet_2 = 10
    private val alphabet_3 = 18
    private val alphabet_4 = 29

    /**
     * The two collectors run for the ViewModel's lifetime, while setQuizPlayDate writes once.
     */
    init {
        getUserLocal()
        getAppInfo()
        setQuizPlayDate()
    }

    // 유저 정보 가져오기
    private fun getUserLocal() {
        viewModelScope.launch {
            // filterNotNull leaves _user at its default until a stored user exists, and
            // collectLatest then follows every later emission of the local user.
            getUserLocalUseCase().filterNotNull().collectLatest { userLocal ->
                _user.value = userLocal
            }
        }
    }

    // 퀴즈 플레이 날짜 갱신하기
    private fun setQuizPlayDate() {
        viewModelScope.launch {
            // The stored app info is read first, so its hearts are kept; the play date is the
            // finishDate the main screen compares with today to refill hearts. Like the exposed
            // app info, the write keeps the tutorial done.
            val updatedAppinfo = getAppInfoUseCase().filterNotNull().first().copy(
                isTutorial = true,
                finishDate = System.currentTimeMillis()
            )

            updateAppInfoUseCase(updatedAppinfo)
        }
    }

    // 앱 정보 가져오기
    private fun getAppInfo() {
        viewModelScope.launch {
            getAppInfoUseCase().filterNotNull().collectLatest {
                // Only the exposed copy is changed here; the stored flag is set by
                // setQuizPlayDate's write.
                if (!it.isTutorial){
                    _appInfo.value = it.copy(
                        isTutorial = true
                    )
                }else{
                    _appInfo.value = it
                }
            }
        }
    }

    /**
     * Each call launches its own collector and earlier ones are not cancelled, so repeated calls
     * can all keep writing quizList.
     */
    fun getQuiz(type:String, unitDocumentId: String, stepDocumentId:String, language: String){
        viewModelScope.launch {
            getQuizUseCase(type, unitDocumentId, stepDocumentId, language).collectLatest {
                _quizList.value = it
                _isLoading.value = false
            }
        }
    }

    /**
     * The jump result carries the step number it stands for, and openNewUnit unlocks exactly that
     * step.
     */
    fun getJumpQuizUnit(unitDocumentId: String, language: String){
        viewModelScope.launch {
            getJumpQuizUseCase(unitDocumentId, language).collectLatest {
                _quizList.value = it.quizList
                _stepNumber.value = it.stepNumber
                _isLoading.value = false
            }
        }
    }

    fun getTestQuiz(language: String){
        viewModelScope.launch {
            getTestQuizUseCase(language).collectLatest {
                _quizList.value = it
                _isLoading.value = false
            }
        }
    }

    fun openNewUnit(user: User, score:Int){
        // Needs a score of at least 800, a step number beyond the stored "kr" progress, and a "kr"
        // key in stepProgress, since !! throws when it is absent.
        if (score >= 800 && _stepNumber.value > user.stepProgress["kr"]!!){
            viewModelScope.launch {
                var mapToUpdateStepProgress = user.stepProgress.toMutableMap()
                var mapToUpdateStepScores = user.stepScores.toMutableMap()
                val targetsize = _stepNumber.value + 1
                val currentlist = mapToUpdateStepScores[user.learningLanguage]
                var currentsize = currentlist?.size?:0
                // Pads the score list so the unlocked step has a slot: with step 5 and three
                // stored scores, targetsize is 6, gap is 3, and three zeros give six entries; a
                // longer list gets nothing added.
                var gap = targetsize - currentsize
                var listToUpdateStepScores = mapToUpdateStepScores[user.learningLanguage]?.toMutableList() ?: mutableListOf()
                if (gap > 0) {
                    for (i in 0 until gap) {
                        listToUpdateStepScores.add(0)
                    }
                }
                mapToUpdateStepScores[user.learningLanguage] = listToUpdateStepScores
                mapToUpdateStepProgress[user.learningLanguage] = _stepNumber.value

                val updatedUser = user.copy(
                    stepProgress = mapToUpdateStepProgress,
                    stepScores = mapToUpdateStepScores
                )

                // _user is set before the writes so observers see the change without waiting for
                // storage.
                _user.value = updatedUser
                updateUserLocalUseCase(updatedUser)
                updateUserRemoteUseCase(updatedUser)
            }
        }
    }

    fun openAlphabetUnit(user:User, score:Int){
        if (score >= 550) {
            viewModelScope.launch {
                var mapToUpdateStepProgress = user.stepProgress.toMutableMap()
                var mapToUpdateStepScores = user.stepScores.toMutableMap()
                // Score bands: 550–649 gives level 4, 650–749 gives 10, 750–849 gives 18, 850 and
                // up gives 29; e.g. 700 picks 10, pads the scores to 12 entries and sets progress
                // to 11.
                val prevLevel = if (score >= 850){ alphabet_4 } else if (score >= 750){ alphabet_3 } else if (score >= 650){ alphabet_2 } else{ alphabet_1 }
                val targetsize = prevLevel + 2
                val currentlist = mapToUpdateStepScores[user.learningLanguage]
                var currentsize = currentlist?.size?:0
                var gap = targetsize - currentsize
                var listToUpdateStepScores = mapToUpdateStepScores[user.learningLanguage]?.toMutableList() ?: mutableListOf()
                if (gap > 0) {
                    for (i in 0 until gap) {
                        listToUpdateStepScores.add(0)
                    }
                }
                mapToUpdateStepScores[user.learningLanguage] = listToUpdateStepScores
                mapToUpdateStepProgress[user.learningLanguage] = prevLevel + 1

                val updatedUser = user.copy(
                    stepProgress = mapToUpdateStepProgress,
                    stepScores = mapToUpdateStepScores
                )

                _user.value = updatedUser
                updateUserLocalUseCase(updatedUser)
                updateUserRemoteUseCase(updatedUser)
            }
        }
    }

    /**
     * Sends the user only when an email is present; subtractDiamond and addHeart go through here,
     * while openNewUnit, openAlphabetUnit and finishQuiz call the remote use case directly.
     */
    private fun  updateUserRemote(){
        viewModelScope.launch {
            if (_user.value.email.isNotEmpty())
                updateUserRemoteUseCase(_user.value)
        }
    }

    fun subtractHeart(){
        viewModelScope.launch {
            // Only the stored app info is written; _appInfo is not assigned in this method.
            val updatedAppInfo = _appInfo.value.copy(
                heart = _appInfo.value.heart -1
            )

            updateAppInfoUseCase(updatedAppInfo)
        }
    }

    fun subtractDiamond(){
        viewModelScope.launch {
            val diamond = _user.value.diamond
            // Reads _user, not a caller's user, so a zero balance here skips the whole update.
            if (diamond > 0){
                _user.value = _user.value.copy(
                    diamond = diamond - 1
                )
                updateUserLocalUseCase(_user.value)
                updateUserRemote()
            }
        }
    }

    // A skip costs one diamond (taken locally and remotely) and counts the quiz as answered
    // correctly; without a diamond it is refused.
    fun skipQuizByDiamonds(user: User, config: QuizItemConfig): Boolean {
        // The check uses the passed user, while subtractDiamond rechecks _user inside its
        // coroutine.
        if (user.diamond <= 0) return false
        subtractDiamond()
        // The flags are set at once, before the diamond write has run.
        config.isSkipAsCorrect.value = true
        config.isSkipBtnClicked.value = true
        return true
    }

    fun addHeart(count: Int){
        viewModelScope.launch {
            val diamond = _user.value.diamond
            val heart = _appInfo.value.heart
            // Five hearts is the cap, so a full count returns without touching diamonds.
            if (heart == 5) return@launch

            // count only gates the purchase: the user needs at least count diamonds, and one
            // diamond is taken for one heart.
            if (diamond >= count && heart < 5){
                _user.value = _user.value.copy(
                    diamond = diamond - 1
                )
                updateUserLocalUseCase(_user.value)

                _appInfo.value = _appInfo.value.copy(
                    heart = _appInfo.value.heart + 1
                )
                updateAppInfoUseCase(_appInfo.value)
                updateUserRemote()
            }
        }
    }

    fun finishQuiz(number:Int, user: User, coin:String, words:String, sentences: String, score: Int){
        viewModelScope.launch {

            // coin, words and sentences arrive as strings, so toInt throws NumberFormatException
            // on non-numeric text.
            val coin = user.coin + coin.toInt()
            var level = user.level
            var experience = user.experience + 1000
            // Level rises only when experience lands exactly on 10000: 9000 plus 1000 resets it to
            // 0 and adds a level, while 9500 becomes 10500 and stays.
            if (experience == 10000){
                experience = 0
                level += 1
            }
            // A missing entry counts as progress 0.
            val progress = user.stepProgress[user.learningLanguage] ?: 0
            val mapToUpdateStepProgress = user.stepProgress.toMutableMap()
            // Word and sentence totals are read from "kr" only and written back as single-entry
            // maps, replacing any other keys.
            var sentencesCurrent = user.learningSentences["kr"] ?: 0
            var wordsCurrent = user.learningWords["kr"] ?: 0

            // Progress advances only when the finished step is the current one and the score is
            // 500 or more (the score page's pass); replaying an earlier step never moves it.
            if (number == progress && score >= 500) mapToUpdateStepProgress[user.learningLanguage] = progress + 1
            else mapToUpdateStepProgress[user.learningLanguage] = progress

            val mapToUpdateStepScores = user.stepScores.toMutableMap()
            val listToUpdate = (mapToUpdateStepScores[user.learningLanguage]?: listOf()).toMutableList()

            // For the current or an earlier step, listToUpdate must already hold index number.
            // Words and sentences count only while that slot is 0, and the best score is kept. A 0
            // slot is appended when progress moved. For example, progress 2 with scores [700, 600,
            // 0], number 2 and score 550 adds the words and gives [700, 600, 550, 0] with progress
            // 3. A later step just appends the score.
            if (number <= progress){
                if (listToUpdate[number] == 0) {
                    sentencesCurrent += sentences.toInt()
                    wordsCurrent += words.toInt()
                }
                if (listToUpdate[number] < score) listToUpdate[number] = score
                if (mapToUpdateStepProgress[user.learningLanguage] != progress) {
                    listToUpdate.add(0)
                }
            }
            else listToUpdate.add(score)
            mapToUpdateStepScores[user.learningLanguage] = listToUpdate

            val updateUser = user.copy(
                coin = coin,
                level = level,
                experience = experience,
                stepProgress = mapToUpdateStepProgress,
                stepScores = mapToUpdateStepScores,
                learningWords = mapOf("kr" to wordsCurrent),
                learningSentences = mapOf("kr" to sentencesCurrent)
            )

            // The local and remote writes both receive the same copied user.
            _user.value = updateUser

            updateUserLocalUseCase(updateUser)
            updateUserRemoteUseCase(updateUser)
        }
    }
}
