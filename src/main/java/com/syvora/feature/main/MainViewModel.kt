package com.syvora.feature.main

import android.content.Context
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import com.syvora.feature.main.model.BgmStatus
import com.syvora.feature.main.model.HeartError
import com.syvora.util.billing.DiamondType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getUnitUseCase: GetUnitUseCase,
    private val updateUserRemoteUseCase: UpdateUserRemoteUseCase,
    private val updateUserLocalUseCase: UpdateUserLocalUseCase,
    private val getUserLocalUseCase: GetUserLocalUseCase,
    private val updateAppInfoUseCase: UpdateAppInfoUseCase,
    private val getAppInfoUseCase: GetAppInfoUseCase
) : ViewModel() {
    private val _appInfo = MutableStateFlow<AppInfo>(AppInfo())
    val appInfo: StateFlow<AppInfo> = _appInfo
    private val _user = MutableStateFlow<User>(User())
    val user: StateFlow<User> = _user
    private val _remainingTime = MutableStateFlow(0L)
    val remainingTime: StateFlow<Long> = _remainingTime

    // bgmStatus를 관리하는 StateFlow
    private val _bgmStatus = MutableStateFlow<BgmStatus>(BgmStatus.NONE)
    val bgmStatus: StateFlow<BgmStatus> = _bgmStatus

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading
    /**
     * No replay or buffer: an error emitted while nobody collects is dropped.
     */
    private val _heartError = MutableSharedFlow<HeartError>()
    val heartError: SharedFlow<HeartError> = _heartError
    private val _unitList = MutableStateFlow<List<UnitEntity>>(emptyList())
    val unitList: StateFlow<List<UnitEntity>> = _unitList
    private val _selectStep = MutableStateFlow(Step())
    val selectStep: StateFlow<Step> = _selectStep.asStateFlow()
    private val _selectUnit = MutableStateFlow(UnitEntity())
    val selectUnit: StateFlow<UnitEntity> = _selectUnit.asStateFlow()
    private var timerJob: Job? = null // timerJob을 ViewModel의 멤버 변수로 유지
    private var isTimerRunning = false // 타이머가 실행 중인지 확인하는 플래그
    private var mediaPlayer: MediaPlayer? = null // MediaPlayer 인스턴스를 ViewModel에서 관리
    private val _isPlayingQuiz = MutableStateFlow(false)
    var isInit = true

    // Status Bar 색상 관리 (필요 시 직접 관리)
    private val _statusBarColor = MutableStateFlow(Color.White) // 초기 상태바 색상 설정
    val statusBarColor: StateFlow<Color> = _statusBarColor

    fun setStatusBarColor(color: Color) {
        _statusBarColor.value = color
    }

    // 현재 상태바 색상 값
    fun getStatusBarColor(): Color = _statusBarColor.value

    // Pet Content 색상 관리
    private val _petContentColor = MutableStateFlow(Color.Black) // 초기 텍스트 색상 설정
    val petContentColor: StateFlow<Color> = _petContentColor
    fun setPetContentColor(color: Color) {
        _petContentColor.value = color
    }

    // 현재 Pet Content 색상 값
    fun getPetContentColor(): Color = _petContentColor.value

    fun setQuizStatus(isPlayingQuiz: Boolean) {
        _isPlayingQuiz.value = isPlayingQuiz
    }

    init {
        loadAppInfo()
        getUserLocal()
        getUnit()
        updateUserRemote()
    }

    private fun loadAppInfo() {
        viewModelScope.launch {
            getAppInfoUseCase().filterNotNull() // Flow<AppInfo> 반환
                .collectLatest { fetchedAppInfo ->
                    _appInfo.value = fetchedAppInfo
                    // Every AppInfo emission resets the status from isBgm, overwriting any status
                    // set in between.
                    _bgmStatus.value = if (fetchedAppInfo.isBgm) BgmStatus.PLAY else BgmStatus.USER_STOP
                }
        }
    }

    // 헬퍼 함수: Milliseconds를 Date로 변환
    private fun convertMillisecondsToDate(milliseconds: Long): Date {
        return Date(milliseconds)
    }

    // 헬퍼 함수: 두 Date의 날짜 부분 비교 (yyyy-MM-dd 형식)
    private fun isDateDifferent(date1: Date, date2: Date): Boolean {
        val format =
            java.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) // 기본 Locale 사용
        return format.format(date1) != format.format(date2)
    }

    private fun getUserLocal() {
        viewModelScope.launch {
            getUserLocalUseCase().filterNotNull().collectLatest {
                _user.value = it
                // A language with no recorded progress starts at step 0.
                val step = it.stepProgress[it.learningLanguage] ?: 0
                // Seeds the step only while none has been chosen, so later user emissions don't
                // overwrite a selection.
                if (_selectStep.value.stepDocumentId.isEmpty()) {
                    _selectStep.value = Step(
                        stepNumber = step
                    )
                }
            }
        }
    }

    /**
     * 하트 충전 타이머를 체크하고 시작하는 함수
     */
    private fun checkAndStartHeartRefillTimer() {
        viewModelScope.launch {
            if (_appInfo.value.heart < 5) {
                val currentTime = System.currentTimeMillis()
                // finishTime 0 means no refill is running yet: none of the next one has passed
                val lastTime = appInfo.value.finishTime.takeIf { it != 0L } ?: currentTime
                val timeDifference = currentTime - lastTime
                // Example: 150 minutes since finishTime gives fillCount 2 and remainingTime
                // 1,800,000 ms, meaning 30 minutes already spent on the next heart.
                val fillCount = (timeDifference / (refillTime * 60 * 1000)).toInt()
                val remainingTime = timeDifference % (refillTime * 60 * 1000)
                checkDateAndTime(fillCount, remainingTime)
            }
        }
    }

    /**
     * 날짜와 시간을 체크하고, 하트 충전 로직을 처리하는 함수
     *
     * @param fillCount 충전된 하트 수
     * @param remainingTime 남은 타이머 시간 (밀리초)
     */
    private fun checkDateAndTime(fillCount: Int, remainingTime: Long) {
        viewModelScope.launch {
            val currentTimeMillis = System.currentTimeMillis()
            val currentDate = convertMillisecondsToDate(currentTimeMillis)
            val appInfoDate = convertMillisecondsToDate(appInfo.value.finishDate)

            // Once the calendar day (default time zone) differs from finishDate, hearts go
            // straight to 5, whatever the elapsed time.
            if (isDateDifferent(currentDate, appInfoDate)) {
                // 날짜가 다르면 하트 충전 완료로 설정
                val updateAppInfo = _appInfo.value.copy(
                    finishTime = 0L,
                    heart = 5
                )
                updateAppInfoUseCase(updateAppInfo)
                return@launch
            }

            if (fillCount == 0) {
                // 충전할 하트가 없으면 아무 작업도 수행하지 않음
            } else if (fillCount + _appInfo.value.heart >= 5 && appInfo.value.finishTime != 0L) {
                // 충전 후 하트가 5 이상이 되면 타이머 초기화
                // 하트 충전 완료로 설정
                val updateAppInfo = _appInfo.value.copy(
                    finishTime = 0L,
                    heart = 5
                )
                updateAppInfoUseCase(updateAppInfo)
                _remainingTime.value = 0L // 남은 시간 초기화
            } else {
                // 그 외의 경우 충전된 하트를 반영하고 타이머 시작
                if (appInfo.value.finishTime != 0L) {
                    // 충전된 하트 수 반영
                    val updateAppInfo = _appInfo.value.copy(
                        heart = _appInfo.value.heart + fillCount,
                        finishTime = _appInfo.value.finishTime + fillCount * (refillTime * 60 * 1000L)
                    )
                    updateAppInfoUseCase(updateAppInfo)
                }
                // 타이머 시작
                startHeartRefillTimer(remainingTime)

            }
            // _appInfo is only assigned by the loadAppInfo collector, so this reads the last
            // emitted value, not necessarily the update written just above.
            if (_appInfo.value.heart < 5) {
                startHeartRefillTimer(remainingTime)
            }
        }
    }

    /**
     * 하트 충전 타이머를 취소하는 함수
     */
    private fun cancelHeartRefillTimer() {
        // The countdown stops where it is; _remainingTime keeps its last value.
        timerJob?.cancel()
        isTimerRunning = false
    }

    /**
     * 하트 충전 타이머를 시작하는 함수
     *
     * @param initialDelay 타이머 시작 시 지연 시간 (밀리초)
     */
    private fun startHeartRefillTimer(initialDelay: Long = 0L) {
        // The flag is set before launching, so a second call in the same pass (as in
        // checkDateAndTime) returns here instead of starting a parallel countdown.
        if (isTimerRunning) {
            // 타이머가 이미 실행 중이면 새로운 타이머를 시작하지 않음
            return
        }
        if (_appInfo.value.heart == 5) {
            return
        }
        isTimerRunning = true
        timerJob = viewModelScope.launch {
            // finishTime 0 means no refill is in progress; stamping it marks the start of this
            // cycle.
            if (appInfo.value.finishTime == 0L) {
                // 하트 충전 시작 시작
                val updateAppInfo = appInfo.value.copy(
                    finishTime = System.currentTimeMillis()
                )
                updateAppInfoUseCase(updateAppInfo)
            }
            // 초기 타이머 시간 설정 (충전 주기 - 이미 경과한 시간)
            _remainingTime.value = (refillTime * 60 * 1000) - initialDelay

            // The value ticks down once per second for display; if it is not a multiple of 1000 it
            // ends at or below 0.
            while (_remainingTime.value > 0) {
                delay(1000L)
                _remainingTime.value -= 1000L
            }
            if (appInfo.value.heart < 5) {
                // The fifth heart clears finishTime so no further cycle is pending.
                if (_appInfo.value.heart == 4) {
                    // 타이머 완료: 하트 충전
                    val updateAppInfo = appInfo.value.copy(
                        heart = _appInfo.value.heart + 1,
                        finishTime = 0L
                    )
                    updateAppInfoUseCase(updateAppInfo)
                    isTimerRunning = false
                    return@launch
                } else {
                    // 타이머 완료: 하트 충전
                    val updateAppInfo = appInfo.value.copy(
                        heart = _appInfo.value.heart + 1,
                        finishTime = System.currentTimeMillis() // 현재 시작 시간 설정
                    )
                    updateAppInfoUseCase(updateAppInfo)
                    // The flag must be cleared before restarting, or the guard at the top would
                    // return at once.
                    isTimerRunning = false
                    startHeartRefillTimer() // 다음 하트를 위해 타이머를 재설정
                }
            }
            isTimerRunning = false
        }
    }


    /**
     * BGM 상태를 변경하는 함수
     *
     * @param bgmStatus 설정할 새로운 BGM 상태
     */
    fun setBgmStatus(bgmStatus: BgmStatus) {
        viewModelScope.launch {
            // USER_STOP is only left through setBgmStatusByUser or an AppInfo emission with isBgm
            // set.
            if (_bgmStatus.value == BgmStatus.USER_STOP) {
                return@launch
            }
            _bgmStatus.value = bgmStatus
        }
    }

    /**
     * BGM 상태를 토글하고, 새로운 AppInfo를 업데이트하는 함수
     * - 만약 현재 상태가 USER_STOP이면 PLAY로 변경하고 isBgm을 true로 설정
     * - 반대로, 현재 상태가 다른 값이면 USER_STOP으로 변경하고 isBgm을 false로 설정
     */

    fun setBgmStatusByUser() {
        viewModelScope.launch {
            _bgmStatus.value = if (_bgmStatus.value != BgmStatus.USER_STOP) {
                updateAppInfoUseCase(appInfo.value.copy(isBgm = false))
                BgmStatus.USER_STOP
            } else {
                updateAppInfoUseCase(appInfo.value.copy(isBgm = true))
                BgmStatus.PLAY
            }

        }
    }

    // 선택된 단계 설정
    fun setSelectStep(step: Step) {
        _selectStep.value = step
    }

    // 선택된 유닛 설정
    fun setSelectUnit(unit: UnitEntity) {
        _selectUnit.value = unit
    }

    // 유닛 정보 가져오기
    private fun getUnit() {
        viewModelScope.launch {
            getUnitUseCase().collectLatest {
                _unitList.value = it
                // Loading ends on the first unit emission, even if the list is empty.
                _isLoading.value = false // 로딩 종료
            }
        }
    }

    // 원격 사용자 정보 업데이트
    private fun updateUserRemote() {
        viewModelScope.launch {
            val user = _user.value
            // Remote sync is skipped for a user without an email.
            if (user.email.isEmpty()) return@launch
            updateUserRemoteUseCase(user).collectLatest {
            }
        }
    }

    // 로컬 사용자 정보 업데이트
    private fun updateUserLocal(user: User) {
        viewModelScope.launch {
            updateUserLocalUseCase(user)
        }
    }

    // 언어 변경
    fun changeLanguage(languageCode: String) {
        viewModelScope.launch {
            _user.value = _user.value.copy(
                language = languageCode
            )
            // updateUserLocal and updateUserRemote each launch their own coroutine; both read the
            // copy already stored in _user.
            updateUserLocal(_user.value)
            updateUserRemote()
        }
    }

    // 광고 보고 하트 보상 받기
    fun adHeartReward() {
        viewModelScope.launch {
            val heart = appInfo.value.heart
            // 5 is the heart cap used throughout.
            if (heart == 5) {
                _heartError.emit(HeartError.FULL)
            } else {
                val updatedAppInfo = appInfo.value.copy(
                    heart = heart + 1
                )
                updateAppInfoUseCase(updatedAppInfo)
            }
        }
    }

    // 하트 추가 (다이아 사용)
    fun addHeart(count: Int) {
        viewModelScope.launch {
            val user = _user.value
            val heart = _appInfo.value.heart
            if (heart == 5) {
                _heartError.emit(HeartError.FULL)
                return@launch
            }
            // The balance is checked against count, while the amount spent below is heartCount or
            // 1.
            if (user.diamond < count) {
                _heartError.emit(HeartError.LACK)
                return@launch
            }

            // 카운트를 더해도 5 미만이면 다이아 하나 사용
            if (heart + count >= 5) {
                // Example: 3 hearts with count 2 spends 5 - 3 = 2 diamonds and reaches 5; 4 hearts
                // with count 1 spends 1.
                val heartCount = 5 - heart
                _user.value = _user.value.copy(
                    diamond = user.diamond - heartCount
                )
                updateUserLocal(_user.value)
                updateUserRemote()
                val updatedAppInfo = appInfo.value.copy(
                    heart = heart + heartCount
                )
                updateAppInfoUseCase(updatedAppInfo)
            } else {
                _user.value = _user.value.copy(
                    diamond = user.diamond - 1
                )
                updateUserLocal(_user.value)
                updateUserRemote()
                val updatedAppInfo = appInfo.value.copy(
                    heart = heart + 1
                )
                updateAppInfoUseCase(updatedAppInfo)
            }
        }
    }

    // 다이아 구매 가능 여부 확인
    fun isBuyDiamond(diamondType: DiamondType): Boolean {
        // A balance equal to the price is enough.
        return !(user.value.coin < diamondType.coin)
    }

    // 다이아 업데이트
    fun updateDiamond(diamondType: DiamondType) {
        // No balance check here; isBuyDiamond is the matching check.
        val user = user.value
        val updatedCoin = user.coin - diamondType.coin
        val updatedDiamond = user.diamond + diamondType.diamond

        _user.value = _user.value.copy(
            diamond = updatedDiamond,
            coin = updatedCoin
        )

        updateUserLocal(_user.value)
        updateUserRemote()
    }

    // MediaPlayer 인스턴스 설정
    fun setMediaPlayer(player: MediaPlayer) {
        mediaPlayer = player
    }

    // BGM 상태 수집 시작
    suspend fun handleBgmStatus() {
        // Launches into viewModelScope and returns at once; each call adds another collector that
        // runs until the ViewModel is cleared.
        viewModelScope.launch {
            bgmStatus.collect { status ->
                if (!_isPlayingQuiz.value) {
                    when (status) {
                        BgmStatus.FORCE_STOP, BgmStatus.USER_STOP -> mediaPlayer?.takeIf { it.isPlaying }?.pause()
                        else -> mediaPlayer?.start()
                    }
                }
            }
        }
    }

    // MediaPlayer 일시정지
    fun pauseMediaPlayer() {
        mediaPlayer?.let { player ->
            if (player.isPlaying) {
                player.pause()
            }
        }
    }

    // MediaPlayer 재생
    fun resumeMediaPlayer() {
        if (_bgmStatus.value != BgmStatus.FORCE_STOP && _bgmStatus.value != BgmStatus.USER_STOP) {
            mediaPlayer?.start()
        }
        // Cancelling first clears the running flag so the recalculation below can start a fresh
        // countdown.
        cancelHeartRefillTimer()
        checkAndStartHeartRefillTimer()
    }

    /**
     * 인터넷 연결 여부를 확인하는 함수
     *
     * @return Boolean - 인터넷 연결이 가능하면 true, 그렇지 않으면 false
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // No active network or no capabilities counts as offline.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            ?: return false

        // 인터넷 연결 여부 확인
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * 인터넷 연결 여부를 체크하고 ViewModel에서 처리하는 함수
     */
    fun checkNetworkAvailability(): Boolean = isNetworkAvailable()

    /**
     * Minutes per heart, so one refill cycle is 60 * 60 * 1000 = 3,600,000 ms. It is declared
     * after the init block and reads 0 until its initializer runs, so nothing launched during
     * construction may divide by it.
     */
    private val refillTime: Int = 60
}
