/*
 * Builds the main learning screen from the view model's flows. A set of remembered boolean flags
 * controls which dialog or full-screen page is open, and the back handler closes them one at a
 * time. While loading, only a progress bar shows. Otherwise the status bar, the unit list and the
 * bottom menu are drawn, and the open pages are layered after them. The pages come after the
 * loading branch, so an open flag still draws its page during loading. Most pages re-check the
 * network before drawing. A failed check records the result so the warning banner shows, and
 * leaves the page's flag set. A looping background-music player is handed to the view model, which
 * also follows the screen's lifecycle.
 */
package com.syvora.feature.main.screen

import android.Manifest
import android.app.Activity
import android.media.MediaPlayer
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syvora.domain.model.Step
import com.syvora.domain.model.UnitEntity
import com.syvora.feature.main.MainViewModel
import com.syvora.feature.main.R
import com.syvora.feature.main.account.LoginScreen
import com.syvora.feature.main.common.CommonDialog
import com.syvora.feature.main.fashion.FashionShopScreen
import com.syvora.feature.main.fashion.FashionShopViewModel
import com.syvora.feature.main.model.BgmStatus
import com.syvora.feature.main.network.CheckNetworkAndShowMessage
import com.syvora.feature.main.pet.PetScreen
import com.syvora.feature.main.profile.ProfileScreen
import com.syvora.feature.main.util.ChangeStatusBarColor
import com.syvora.util.TextSet
import com.syvora.util.ads.AdmobUtil
import com.syvora.util.billing.CoinType
import com.syvora.util.billing.DiamondType

/**
 * quizListener goes to the quiz dialog's confirm listener along with the selected step.
 * jumpQuizListener gets a unit's name when a jump quiz or a grammar quiz starts, and the music is
 * force-stopped right after.
 */
@Composable
fun MainScreen(
    viewModel: MainViewModel = hiltViewModel(),
    quizListener: (Step) -> Unit,
    jumpQuizListener: (String) -> Unit,
) {
    // The cast throws a ClassCastException if this is hosted outside an Activity. Finishing the
    // Activity from the back handler and loading the rewarded ad both need it.
    val context = LocalContext.current as Activity

    val isLoading by viewModel.isLoading.collectAsState()
    val bgmStatus by viewModel.bgmStatus.collectAsState()
    val user by viewModel.user.collectAsState()
    val appInfo by viewModel.appInfo.collectAsState()
    // Because remember is keyed on user.language, the text map is rebuilt only when the language
    // changes. Readers go through textSet.value.
    val textSet: MutableState<Map<String, String>> = remember(user.language) { mutableStateOf(TextSet.get(user.language)) }
    val unitList by viewModel.unitList.collectAsState()
    val selectStep by viewModel.selectStep.collectAsState()
    val selectUnit by viewModel.selectUnit.collectAsState()
    val scope = rememberCoroutineScope()
    // The list starts at the top. The one-time jump to the user's place is done later by the
    // unitList effect.
    val listState = rememberLazyListState(0, 0)
    // Each flag below exists both as a MutableState and as a delegated var over that same state.
    // The MutableState is handed to click handlers and listeners, which set it from outside, while
    // this function reads and writes the var. Both see the same value.
    val languageState = remember { mutableStateOf(false) }
    var isShowLanguage by languageState
    val quizState = remember { mutableStateOf(false) }
    var isShowQuiz by quizState
    val coinState = remember { mutableStateOf(false) }
    var isShowCoin by coinState
    val accountState = remember { mutableStateOf(false) }
    var isAccount by accountState
    val petState = remember { mutableStateOf(false) }
    var isPet by petState
    val subscribeState = remember { mutableStateOf(false) }
    var isSubscribe by subscribeState
    val profileState = remember {
        mutableStateOf(false)
    }
    var isProfile by profileState
    val fashionShopState = remember { mutableStateOf(false) }
    var isFashionShop by fashionShopState
    val grammarState = remember { mutableStateOf(false) }
    var isGrammar by grammarState
    // The unit list builder fills this and sets jumpQuizState. JumpQuizScreen then reads the unit,
    // and its name is what jumpQuizListener receives.
    val jumpQuizUnitState = remember { mutableStateOf(UnitEntity()) }
    val jumpQuizUnit by jumpQuizUnitState
    val jumpQuizState = remember {
        mutableStateOf(false)
    }
    var isJumpQuiz by jumpQuizState
    // Full-screen pages that block the unit list (dialogs are not included)
    val isOtherWork = isShowCoin || isAccount || isPet || isSubscribe || isProfile || isFashionShop || isJumpQuiz || isGrammar
    val scrollIndex = remember { Animatable(0f) }

    // The lazy delegate is local, so each recomposition makes a new one. Only the first
    // composition's instance is read, inside the Unit-keyed effect below. So one player is created
    // each time the screen enters composition, and its looping is switched on at creation.
    val mediaPlayer by lazy {
        MediaPlayer.create(context, R.raw.bgm).apply { isLooping = true }
    }
    // The flag starts true, so the banner stays hidden until the first check. After that, each
    // network-gated page overwrites it when it composes.
    var isNetworkAvailable by remember { mutableStateOf(true) }
    val systemUiController = rememberSystemUiController()

    // Back is only intercepted while some dialog or page is open. When nothing is open, the
    // system's default back handling applies.
    BackHandler(
        enabled = isShowLanguage
                || isShowQuiz
                || isShowCoin
                || isAccount
                || isPet
                || isSubscribe
                || isProfile
                || isFashionShop
                || isGrammar
                || isJumpQuiz,
    ) {
        // Each press clears only the first true flag in this order. For example, with both the
        // login page and the pet page open, the first press closes login and the second closes
        // pet.
        when {
            isShowLanguage -> isShowLanguage = false
            isShowQuiz -> isShowQuiz = false
            isShowCoin -> isShowCoin = false
            isAccount -> isAccount = false
            isPet -> isPet = false
            isSubscribe -> isSubscribe = false
            isProfile -> isProfile = false
            isFashionShop -> isFashionShop = false
            isGrammar -> isGrammar = false
            isJumpQuiz -> isJumpQuiz = false
            else -> context.finish()
        }
    }

    // The music is set to play again every time loading settles to false, not just the first
    // time.
    LaunchedEffect(Unit) {
        viewModel.isLoading.collect(BgmStatusCollector(viewModel))
    }

    LaunchedEffect(Unit) {
        // This runs once per entry into composition, before any ad is needed.
        AdmobUtil.loadRewardedAd(context)
    }

    // Full hearts and too few diamonds each show their own toast.
    LaunchedEffect(Unit) {
        viewModel.heartError.collect(HeartErrorCollector(context, textSet))
    }

    LaunchedEffect(unitList) {
        // The effect reruns whenever unitList changes, but the unit selection and scroll happen
        // only while isInit is true. Clearing the flag first means later list updates keep the
        // user's scroll position, as long as nothing sets the flag back.
        if (unitList.isEmpty() || !viewModel.isInit) {
            return@LaunchedEffect
        }
        viewModel.isInit = false

        // Example: if the selected step is in unit index 2 and progress is 3, the list jumps to
        // item 5. If no unit holds the step, indexOf gives -1 and the target becomes progress - 1,
        // but never below the first item.
        val selectUnit = unitList.firstOrNull { unit -> unit.steps.any { it.stepNumber == selectStep.stepNumber } }
        val selectUnitIndex = unitList.indexOf(selectUnit)

        if (selectUnit != null) {
            viewModel.setSelectUnit(selectUnit)
        }
        // Progress is looked up per learning language, and a missing entry counts as 0.
        val progress = user.stepProgress[user.learningLanguage] ?: 0
        listState.scrollToItem(index = (selectUnitIndex + progress).coerceAtLeast(0), scrollOffset = -500)
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    LaunchedEffect(Unit) {
            // The player is handed to the view model before handleBgmStatus runs, so the status
            // handling has a player to act on.
            viewModel.setMediaPlayer(mediaPlayer)
            viewModel.handleBgmStatus()
    }

    // Keyed on the owner so a new owner gets a fresh observer and the old one is removed. The
    // music pauses and resumes (and the heart timer restarts) with the screen.
    DisposableEffect(lifecycleOwner) {
        val listener = MediaPlayerLifecycleObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(listener)
        ObserverDisposable(lifecycleOwner, listener)
    }

    // 网络检查
    LaunchedEffect(context) {
        // Keyed on the Activity, so this runs once. It is repeated only when a gated page
        // composes.
        isNetworkAvailable = viewModel.checkNetworkAvailability()
    }


    // Everything inside else leaves composition while loading. This includes the permission
    // launcher and its request.
    if (isLoading) {
        MainProgressbar()
    } else {

        // The permission result goes to RecordAudioResultCallback. Nothing else here reads it.
        val permissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(), RecordAudioResultCallback
        )

        // Request the microphone permission
        LaunchedEffect(permissionLauncher) {
            // The launcher is created again each time loading ends and this branch re-enters
            // composition. So the permission request is made again after every load.
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }

        Box(modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white)),
            contentAlignment = Alignment.TopStart
        ) {
            ChangeStatusBarColor(Color.White) {
                Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
                    // The banner sits above the status bar and shows only when the last check
                    // failed.
                    if (!isNetworkAvailable) {
                        CheckNetworkAndShowMessage(
                            textSet.value
                        )
                    }
                    MainUserStatusBar(
                        user,
                        appInfo,
                        // Taps are ignored while a full-screen page is open. A user with no uid
                        // goes to login first, one with no pet goes to pet selection, and only
                        // then does the page open.
                        MainScreenProfileClick(isOtherWork, user, accountState, petState, profileState),
                        MainScreenFashionShopClick(isOtherWork, user, accountState, petState, fashionShopState),
                        MainScreenCoinShopClick(isOtherWork, user, accountState, petState, coinState),
                        MainScreenHeartHandler(viewModel, subscribeState),
                        MainScreenStopBgmClick(viewModel),
                        isOtherWork,
                        viewModel,
                    )

                    Divider(color = Color.LightGray, thickness = 3.dp)
                    Box(contentAlignment = Alignment.TopStart) {
                        // UnitBox is drawn after the list in the same top-aligned Box, so it sits
                        // over the list's top edge. The top padding keeps the first items from
                        // starting under it. Scrolling is turned off while a full-screen page is
                        // open.
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            state = listState,
                            contentPadding = PaddingValues(top = 110.dp, bottom = 200.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            userScrollEnabled = !isOtherWork,
                        ) {
                            // The builder returns a LazyListScope extension, and invoking it with
                            // this adds the unit and step items to the list.
                            MainScreenUnitListBuilder(
                                unitList, user, selectUnit, isOtherWork, jumpQuizUnitState, jumpQuizState, selectStep,
                                viewModel, scope, quizState, scrollIndex, listState
                            )(this)
                        }
                        // ShowGrammarAction gets isOtherWork along with the grammar flag's state.
                        UnitBox(user, selectUnit, ShowGrammarAction(isOtherWork, grammarState))
                    }
                }
            }
            // The first callback opens the language dialog. The second hands music on/off to the
            // view model, and the current status is passed in for display.
            MainBottomMenu(
                { isShowLanguage = true },
                { viewModel.setBgmStatusByUser() },
                bgmStatus
            )
        }

        if (isShowLanguage) {
            CommonDialog({ isShowLanguage = false }) {
                LanguageDialogContent(
                    LanguageSelectedListener(viewModel, languageState),
                    textSet.value
                )
            }
        }

        if (isShowQuiz) {
            // The check runs during composition, so it repeats on every recomposition while the
            // dialog is open. If it fails, the dialog is not drawn, but isShowQuiz stays true, so
            // back still has to clear it.
            if (viewModel.checkNetworkAvailability()) {
                isNetworkAvailable = true
                CommonDialog({ isShowQuiz = false }) {
                    // Start force-stops the music so it does not play during the quiz.
                    QuizDialog(selectStep, user, textSet.value, QuizConfirmListener(viewModel, quizListener, selectStep, quizState))
                }
            } else {
                isNetworkAvailable = false
            }
        }
    }

    if (isAccount) {
        if (viewModel.checkNetworkAvailability()) {
            isNetworkAvailable = true
            @OptIn(ExperimentalAnimationApi::class)
            LoginScreen(textSet = textSet.value) { isLogin ->
                isAccount = false
                // isLogin: the user has no pet yet, so the pet page opens next
                if (isLogin) {
                    isPet = true
                } else {
                    isPet = false
                }
                // Restores the colour held in viewModel.statusBarColor. The second argument asks
                // for dark status-bar icons.
                systemUiController.setStatusBarColor(viewModel.statusBarColor.value, true)
            }
        } else {
            isNetworkAvailable = false
        }
    }

    if (isPet) {
        if (viewModel.checkNetworkAvailability()) {
            isNetworkAvailable = true
            // Closing the pet page clears only its own flag and then restores the status bar.
            PetScreen(textSet.value, {
                isPet = false
                systemUiController.setStatusBarColor(viewModel.statusBarColor.value, true)
            })
        } else {
            isNetworkAvailable = false
        }
    }

    if (isShowCoin) {
        if (viewModel.checkNetworkAvailability()) {
            isNetworkAvailable = true
            CoinScreen(
                user,
                textSet.value,
                {
                    // Closing the coin shop also clears isPet, so a pet page opened earlier does
                    // not reappear underneath.
                    systemUiController.setStatusBarColor(viewModel.statusBarColor.value, true)
                    isShowCoin = false
                    isPet = false
                },
                { _: CoinType -> isShowCoin = false },
                { diamond: DiamondType ->
                    if (!viewModel.isBuyDiamond(diamond)) {
                        Toast.makeText(
                            context,
                            TextSet.value(textSet.value, "NOT_ENOUGH_COIN"),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        viewModel.updateDiamond(diamond)
                        Toast.makeText(
                            context,
                            TextSet.value(textSet.value, "EXCHANGE_SUCCESSFUL"),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            )
        } else {
            isNetworkAvailable = false
        }
    }

    if (isSubscribe) {
        // Unlike the other pages, the subscribe page is drawn without a network check.
        SubscribeScreen(textSet.value) { isSubscribe = false }
    }

    // Obtained unconditionally so the same instance is passed to the shop page. The fetches run
    // once for each user and pet, while the user has both a uid and a pet.
    val fashionShopViewModel: FashionShopViewModel = hiltViewModel()
    // Without a uid and a pet, no shop data is fetched, because the effect is never composed. The
    // fetches run again only when the uid or the pet changes.
    if (user.uid.isNotEmpty() && user.pet != "") {
        LaunchedEffect(user.uid, user.pet) {
            fashionShopViewModel.getFashionShop(user)
            fashionShopViewModel.getFashionLookBook(user)
        }
    }

    if (isFashionShop) {
        if (viewModel.checkNetworkAvailability()) {
            isNetworkAvailable = true
            // The shared fashionShopViewModel is passed so the page uses data that was already
            // fetched above.
            FashionShopScreen(user, {
                isFashionShop = false
                isPet = false
                systemUiController.setStatusBarColor(viewModel.statusBarColor.value, true)
            }, fashionShopViewModel)
        } else {
            isNetworkAvailable = false
        }
    }

    if (isProfile) {
        if (viewModel.checkNetworkAvailability()) {
            isNetworkAvailable = true
            ProfileScreen(user, {
                isProfile = false
                isPet = false
                systemUiController.setStatusBarColor(viewModel.statusBarColor.value, true)
            })
        } else {
            isNetworkAvailable = false
        }
    }

    if (isJumpQuiz) {
        // Closing clears the flag. Starting calls the listener with the unit's name, force-stops
        // the music and marks a quiz as running, but leaves isJumpQuiz set.
        JumpQuizScreen(
            user.language,
            textSet.value,
            { isJumpQuiz = false },
            {
                jumpQuizListener(jumpQuizUnit.unit)
                viewModel.setBgmStatus(BgmStatus.FORCE_STOP)
                viewModel.setQuizStatus(true)
            },
            jumpQuizUnit,
        )
    }

    // Like the other gated pages, a failed check leaves isGrammar true and shows the banner
    // instead of the page.
    if (isGrammar) {
        if (viewModel.checkNetworkAvailability()) {
            isNetworkAvailable = true
            GrammarScreen(
                textSet.value,
                user.language,
                {
                    isGrammar = false
                    isPet = false
                    systemUiController.setStatusBarColor(viewModel.statusBarColor.value, true)
                },
                selectUnit,
                {
                    // Starting is skipped when the selected unit's name equals this literal.
                    // Otherwise it does the same three steps as the jump quiz start, using the
                    // selected unit's name.
                    if (selectUnit.unit != "Unit 92") {
                        jumpQuizListener(selectUnit.unit)
                        viewModel.setBgmStatus(BgmStatus.FORCE_STOP)
                        viewModel.setQuizStatus(true)
                    }
                }
            )
        } else {
            isNetworkAvailable = false
        }
    }
}
