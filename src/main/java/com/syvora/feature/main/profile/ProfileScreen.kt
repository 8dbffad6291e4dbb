/*
 * Builds the profile screen: a sheet that slides up from below, with a blue header, two tabs
 * driven by a horizontal pager, and confirmation dialogs for logging out and deleting the account.
 * ProfileScreen owns the dialog flags and the enter and exit animation, and passes callbacks down
 * to ProfileScreenContainer. The container links the tab row and the pager through a shared
 * pageIndex state, which the GO button on the information page can also set. Both pages sit in a
 * Box over a fixed Pet drawing and begin with transparent spacers, so the pet stays visible above
 * the page content while the pages swipe.
 */
package com.syvora.feature.main.profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syvora.domain.model.User
import com.syvora.feature.main.common.CommonDialog
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.util.nonRippleClickable
import com.syvora.util.TextSet
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.TabRow
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.syvora.domain.model.FashionShopEntity
import com.syvora.feature.main.R
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.syvora.util.getLocalImage
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.border
import androidx.compose.material3.LinearProgressIndicator
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.text.TextStyle
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_BLUE
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_RED

/**
 * Hosts the profile content inside an AnimatedVisibility and shows a confirmation dialog for each
 * flag that is set. The close button and both dialog confirmations end in backListener. Item
 * clicks and the two confirmations are where ProfileViewModel is called.
 */
@Composable
fun ProfileScreen(
    user: User,
    backListener: () -> Unit,
    model: ProfileViewModel = hiltViewModel(),
) {
    // Captured during composition because deleteUser needs a Context and is called from a click
    // lambda, where LocalContext cannot be read.
    val context = LocalContext.current
    // Keyed on user.language, so a new language rebuilds the text map while the same language
    // keeps it across recompositions; every label on this screen is looked up in this map through
    // TextSet.value.
    val textSet = remember(user.language) {
        mutableStateOf(TextSet.get(user.language))
    }
    // Set by the logout button on the information page; the dialog's dismiss, cancel and confirm
    // paths each clear it.
    val isLogout = remember {
        mutableStateOf(false)
    }
    // Set by the delete button on the information page; dismiss and cancel clear it, while confirm
    // leaves through backListener.
    val isDelete = remember {
        mutableStateOf(false)
    }
    // Starting at false with a target of true makes AnimatedVisibility play the enter slide on
    // first composition instead of appearing already shown; setting targetState back to false
    // later plays the exit slide.
    val visibleState = remember {
        MutableTransitionState(false).apply {
            targetState = true
        }
    }
    // Scope for the delayed close below; Compose cancels it when ProfileScreen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val controller = rememberSystemUiController()

    // Runs once when the screen enters composition and paints the status bar the same blue as the
    // header; the second argument requests dark status bar icons.
    LaunchedEffect(Unit) {
        controller.setStatusBarColor(Color(0xFF557FF1), true)
    }

    // Offsets of { it } use the full content height, so the sheet rises from below the bottom edge
    // in 150 ms and sinks back out the same way on exit.
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        enter = slideInVertically(
            animationSpec = tween(150, easing = LinearEasing),
            initialOffsetY = { it }
        ),
        exit = slideOutVertically(
            animationSpec = tween(150, easing = LinearEasing),
            targetOffsetY = { it }
        )
    ) {
        // Arguments are positional, in this order: close, logout request, delete request, item
        // click, user, and the current text map.
        ProfileScreenContainer(
            {
                // Play the exit animation before leaving the screen
                coroutineScope.launch {
                    visibleState.targetState = false
                    // Matches the 150 ms exit tween above; with a shorter wait, backListener would
                    // run while the sheet is still sliding out.
                    delay(150)
                    backListener()
                }
            },
            { isLogout.value = true },
            { isDelete.value = true },
            { item -> model.onFashionItemClick(item) },
            user,
            textSet.value
        )
    }
    // The lambda passed first to CommonDialog is the dismiss action and only clears the flag,
    // leaving the user logged in.
    if (isLogout.value) {
        CommonDialog({ isLogout.value = false }) {
            Column (
                modifier = Modifier.padding(30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = TextSet.value(textSet.value, "LOG_OUT"),
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.font2,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(30.dp))
                // Cancel and confirm each take weight 1f, so they split the row evenly on either
                // side of the 10dp gap.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = TextSet.value(textSet.value, "CANCEL"),
                        modifier = Modifier
                            .weight(1f)
                            .nonRippleClickable {
                                isLogout.value = false
                            },
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font2,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = TextSet.value(textSet.value, "CONFIRM"),
                        modifier = Modifier
                            .weight(1f)
                            .nonRippleClickable {
                                // The flag is cleared before logout so the dialog is gone on the
                                // next composition; backListener is then called directly, so this
                                // path skips the slide-out animation used by the close button.
                                isLogout.value = false
                                model.logout(user)
                                backListener()
                            },
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font2,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
    if (isDelete.value) {
        CommonDialog({ isDelete.value = false }) {
            Column (
                modifier = Modifier.padding(30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = TextSet.value(textSet.value, "DELETE_ID"),
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.font2,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(30.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = TextSet.value(textSet.value, "CANCEL"),
                        modifier = Modifier
                            .weight(1f)
                            .nonRippleClickable {
                                isDelete.value = false
                            },
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font2,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = TextSet.value(textSet.value, "CONFIRM"),
                        modifier = Modifier
                            .weight(1f)
                            .nonRippleClickable {
                                // deleteUser receives the context and the current text map as well
                                // as the user; backListener runs as soon as that call returns,
                                // again without the slide-out animation.
                                model.deleteUser(context, user, textSet.value)
                                backListener()
                            },
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font2,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

// Profile container: header with the close button and title, a tab row with an
// animated indicator, and a horizontal pager for the information and clothing pages.
@Composable
private fun ProfileScreenContainer(
    backListener: () -> Unit,
    logoutListener: () -> Unit,
    deleteListener: () -> Unit,
    itemClick: (FashionShopEntity) -> Unit,
    user: User,
    textSet: Map<String, String>
) {
    // The list length sets the pager's page count, and its order must match the pager's when
    // branches: index 0 is information, index 1 is clothing.
    val tabs = listOf(
        TextSet.value(
            textSet,
            "INFORMATION"
        ), TextSet.value(textSet, "CLOTHING")
    )
    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState { tabs.size }
    // Reads currentPage, which moves to the nearer page while a drag is still in progress, so the
    // highlighted tab and the indicator follow a swipe before it settles; derivedStateOf
    // recomposes readers only when the index changes, not on every scroll offset.
    val selectedTabIndex by remember {
        derivedStateOf { pagerState.currentPage }
    }
    // Holds the page requested from outside the pager, for example by the GO button in
    // ClothingSection, which receives this same state object through InformationPager.
    val pageIndex = remember {
        mutableStateOf(0)
    }

    // Restarts whenever pageIndex takes a new value and animates the pager to it; writing the
    // value it already holds does not restart it. For example, GO on the information page writes
    // 1, this effect runs and the pager scrolls to the clothing page.
    LaunchedEffect(pageIndex.value) {
        pagerState.animateScrollToPage(pageIndex.value)
    }
    // Keeps pageIndex in step with the page the pager settles on after a swipe, so a later
    // request for another page is a new value.
    LaunchedEffect(pagerState.settledPage) {
        // For example, after GO and a swipe back to the information page, this writes 0, so
        // pressing GO again changes the value to 1 and scrolls once more.
        pageIndex.value = pagerState.settledPage
    }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Header band in the same blue as the status bar. The title is a direct child of this
            // Box, so it is centered across the full width however wide the close icon is.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF557FF1)),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Calls the container's backListener, which in ProfileScreen plays the
                    // slide-out before leaving.
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .nonRippleClickable(backListener),
                        colorFilter = ColorFilter.tint(Color.Black)
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
                Text(
                    text = TextSet.value(textSet, "MY_PROFILE"),
                    color = Color.White,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.font1,
                    textAlign = TextAlign.Center
                )
            }

            // TabRow gives each tab an equal share of the width, and the indicator reads the
            // selected tab's position from tabPositions. The first Box draws a dark blue track
            // twice the selected tab's width, which with two equal tabs spans the whole row. The
            // second draws a white segment one tab wide at the animated left offset. On a 360dp
            // row each tab is 180dp, so the white segment slides between x=0 and x=180 over 250
            // ms.
            TabRow(
                selectedTabIndex = selectedTabIndex,
                containerColor = Color(0xFF557FF1),
                indicator = { tabPositions ->
                    val selectedTab = tabPositions[selectedTabIndex]
                    val width by animateDpAsState(
                        selectedTab.width,
                        tween(durationMillis = 250, easing = FastOutSlowInEasing), ""
                    )
                    val left by animateDpAsState(
                        targetValue = selectedTab.left,
                        tween(durationMillis = 250, easing = FastOutSlowInEasing), ""
                    )
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentSize(Alignment.BottomStart)
                            .width(width * 2)
                            .height(1.dp)
                            .background(colorResource(R.color.blue_002BA7))
                    )
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentSize(Alignment.BottomStart)
                            .offset(left, 0.dp)
                            .width(width)
                            .height(1.dp)
                            .background(Color.White)
                    )
                },
                tabs = {
                    tabs.forEachIndexed { index, title ->
                        Text(
                            text = title,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .weight(1f)
                                .padding(horizontal = 0.dp, vertical = 10.dp)
                                .nonRippleClickable {
                                    // Scroll to the tapped tab and remember it as the requested page
                                    coroutineScope.launch {
                                        // Because pageIndex is written only after the scroll
                                        // completes, the effect keyed on it starts with the pager
                                        // already on that page and has no further distance to
                                        // scroll.
                                        pagerState.animateScrollToPage(index)
                                        pageIndex.value = index
                                    }
                                },
                            color = if (selectedTabIndex == index) Color.White else colorResource(
                                R.color.blue_002BA7
                            ),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontProvider.font1,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            )
            // Pet is drawn first and the pager over it. Pages open with transparent spacers, 230dp
            // for information and 350dp for clothing, so the pet shows through above them. The Pet
            // band is 350dp tall, so the white information panel covers its lower 120dp, while the
            // clothing list starts just below it.
            Box(contentAlignment = Alignment.TopStart) {
                Pet(user)
                HorizontalPager(state = pagerState) {
                    // Only indices 0 and 1 occur, since the pager's count comes from the two tabs.
                    when (it) {
                        0 -> {
                            InformationPager(
                                user,
                                textSet,
                                logoutListener,
                                deleteListener,
                                pageIndex
                            )
                        }

                        1 -> {
                            ClothingPager(
                                user,
                                itemClick
                            )
                        }
                    }
                }
            }
        }
    }


}

// Draws the pet and layers each worn clothing item over it.
@Composable
private fun Pet(user: User) {
    val context = LocalContext.current
    val wearingItems = user.wearingItems
    // Drawing order follows this list, so later types paint over earlier ones: bottom lies lowest
    // and accessary on top. Keys in wearingItems outside this list are never drawn.
    val itemTypes = listOf("bottom", "top", "shoes", "head", "accessary")

    // Any value not matched here falls back to the same image as Gomdori, so the band never lacks
    // a pet.
    val petImage = when (user.pet) {
        "Hodori" -> R.drawable.hodori_hodori
        "Jindori" -> R.drawable.jindori_jindori
        "Nyang" -> R.drawable.nyang_nyang
        "Tosun" -> R.drawable.tosun_tosun
        "Gomdori" -> R.drawable.gomdori_gomdori
        else -> R.drawable.gomdori_gomdori
    }
    // 350dp blue band continuing the header color; every image inside is centered in it.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(color = Color(0xFF557FF1))
        .height(350.dp),
        contentAlignment = Alignment.Center
    ){
        // Coil loads the drawable resource id passed as data; FillHeight scales the pet uniformly
        // until it reaches the 350dp height.
        AsyncImage(model = ImageRequest.Builder(LocalContext.current)
                .data(petImage)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .height(350.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.FillHeight
        )
        for(item in itemTypes) {
            // An absent key and a null or empty image name both mean nothing is worn for that
            // type; the !! below relies on this check.
            if(wearingItems.containsKey(item)) {
                if(!wearingItems[item].isNullOrEmpty()){
                    // Each worn item is a 350dp centered square, scaled to that height and
                    // resolved through getLocalImage from its stored image name, layered over the
                    // pet in list order.
                    AsyncImage(model = ImageRequest.Builder(LocalContext.current)
                            .data(context.getLocalImage(wearingItems[item]!!))
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(350.dp)
                            .align(Alignment.Center),
                        contentScale = ContentScale.FillHeight
                    )
                }
            }
        }
    }
}

/**
 * Information page: a transparent gap for the pet, then a white scrolling panel of sections, from
 * the header down to account deletion. pageIndex is passed on only to ClothingSection, and the two
 * listeners reach only the logout and delete buttons.
 */
@Composable
private fun InformationPager(
    user: User,
    textSet: Map<String, String>,
    logoutListener: () -> Unit,
    deleteListener: () -> Unit,
    pageIndex: MutableState<Int>,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Leaves 230dp transparent so the upper part of the Pet drawn underneath stays visible.
        Spacer(modifier = Modifier.height(230.dp))
        // Background is applied before padding, so the white also covers the 16dp side margins.
        // Only this panel scrolls; the gap above it stays fixed.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderSection(user)
            Spacer(modifier = Modifier.height(30.dp))
            ProgressSection(user, textSet)
            Spacer(modifier = Modifier.height(30.dp))
            ClothingSection(pageIndex, textSet)
            Spacer(modifier = Modifier.height(30.dp))
            VocabularySection(user, textSet)
            Spacer(modifier = Modifier.height(30.dp))
            LogoutSection(logoutListener, textSet)
            Spacer(modifier = Modifier.height(30.dp))
            DeleteSection(deleteListener, textSet)
            Spacer(modifier = Modifier.height(50.dp))
        }
    }

}

// Header section: the pet name, the level badge and the user's email.
@Composable
fun HeaderSection(user: User) {

    // Row of pet name, a divider and the level, with the email underlined in grey beneath it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .padding(top = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = user.petName,
                modifier = Modifier.padding(end = 5.dp),
                color = Color.Black,
                fontSize = 24.sp,
                fontWeight = FontWeight.Black,
                fontFamily = FontProvider.font2,

                )
            // A 3dp by 25dp rounded black bar that separates the pet name from the level.
            Box(
                modifier = Modifier
                    .height(25.dp)
                    .width(3.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(Color.Black),
            )
            // Built by concatenation; for example, a level of 3 reads LV.3.
            Text(
                text= "LV." + user?.level,
                modifier = Modifier.padding(horizontal = 5.dp),
                color = Color.Black,
                fontSize = 24.sp,
                fontWeight = FontWeight.Black,
                fontFamily = FontProvider.font2,

                )
        }
        Text(
            text = user.email,
            color = Color.Gray,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontProvider.font2,
            style = androidx.compose.ui.text.TextStyle(
                textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline
            )
        )
    }
}

// Step and experience progress rows of the profile.
@Composable
fun ProgressSection(
    user: User,
    textSet: Map<String, String>
) {
    /* Progress Section */
    Text(
        text = TextSet.value(textSet, "PROGRESS"),
        modifier = Modifier
            .padding(horizontal = 5.dp),
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontProvider.font2
    )
    Spacer(
        modifier = Modifier.height(10.dp)
    )
    // Steps are read only from the entry under the key kr; a missing entry shows as 0.
    val stepProgress = user.stepProgress.get("kr") ?: 0
    /* Step Progress */
    Row (
        modifier = Modifier
            .border(
                width = 2.dp,
                color = colorResource(R.color.gray_CACACA),
                shape = RoundedCornerShape(25.dp)
            )
            .height(100.dp)
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(R.drawable.trophy),
            contentDescription = null,
            modifier = Modifier
                .padding(5.dp)
                .size(size = 70.dp)
        )
        Column(
            modifier = Modifier.padding(end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weighted Spacers at the top and bottom of this column center the title and bar
            // vertically inside the 100dp card.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = TextSet.value(textSet, "STEPS"),
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Black,
                fontFamily = FontProvider.font2
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Box stacks two rows at the same spot: the bar first, then the label drawn over it.
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                Row (
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Fraction of a 200-step target; for example, 50 steps fill 0.25 of the bar
                    // and the label reads 50/200.
                    LinearProgressIndicator(
                        progress = stepProgress / 200f,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f)
                            .height(24.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        color = Color(0xFF557FF1),
                        trackColor = Color.LightGray,
                    )
                }
                // Count label drawn on top of the progress bar
                Row (
                    modifier = Modifier.offset(y = (-2).dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Equal weighted Spacers on both sides center the label horizontally over the
                    // bar, and the -2dp offset lifts it slightly.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "${stepProgress}/200",
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font2
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }
    Spacer(
        modifier = Modifier.height(10.dp)
    )
    /* Level progress */
    Row (
        modifier = Modifier
            .border(
                width = 2.dp,
                color = colorResource(R.color.gray_CACACA),
                shape = RoundedCornerShape(25.dp)
            )
            .height(100.dp)
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(R.drawable.exp),
            contentDescription = null,
            modifier = Modifier
                .padding(5.dp)
                .size(size = 70.dp)
        )
        Column(
            modifier = Modifier.padding(end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.weight(1f))
            // This title is a fixed string rather than a TextSet lookup, so it stays the same in
            // every language.
            Text(
                text = "Exp",
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Black,
                fontFamily = FontProvider.font2
            )
            Spacer(modifier = Modifier.height(10.dp))
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                Row (
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Bar fraction of 10000 experience points, while the label shows experience
                    // divided by 100 out of 100. With an integer experience of 4250, the bar fills
                    // to 0.425 and the label reads 42/100, since integer division drops the
                    // remainder.
                    LinearProgressIndicator(
                        progress = user.experience / 10000f,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f)
                            .height(24.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        color = Color(0xFF557FF1),
                        trackColor = Color.LightGray,
                    )
                }
                // Level label drawn on top of the progress bar
                Row (
                    modifier = Modifier.offset(y = (-2).dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "${user.experience / 100}/100",
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font2
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Card whose GO button switches the pager to the clothing page by writing 1 into the shared
 * pageIndex; the effect keyed on that state in ProfileScreenContainer performs the scroll.
 */
@Composable
fun ClothingSection(pageIndex: MutableState<Int>, textSet: Map<String, String>) {
    Text(
        text = TextSet.value(textSet, "CLOTHING"),
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontProvider.font2,
        modifier = Modifier.padding(horizontal = 5.dp)
    )
    Spacer(modifier = Modifier.height(10.dp))
    Row(modifier = Modifier
        .border(2.dp, colorResource(R.color.gray_CACACA), shape = RoundedCornerShape(25.dp))
        .height(100.dp)
        .padding(10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){

        Image(
            painter = painterResource(id = R.drawable.clothing),
            contentDescription = null,
            modifier = Modifier
                .padding(5.dp)
                .size(70.dp),
        )

        // Keying remember on the state object keeps one onClick instance across recompositions, as
        // long as the same pageIndex is passed in.
        AnimatedButton(
            // Switches to the clothing page
            onClick = remember(pageIndex) {
                {
                    pageIndex.value = 1
                }
            },
            boxModifier = Modifier
                .fillMaxWidth()
                .height(65.dp)
                .padding(10.dp)
                .padding(horizontal = (10.dp)),
            colorIdPair = COLOR_ID_PAIR_YELLOW,
            contentPadding = Pair(0, 0),
            cornerPercent = Pair(30, 30),
            animateMaxY = -12f
        ) {
            Text(
                text = TextSet.value(textSet, "GO"),
                color = Color.Black,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.font2
            )
        }
    }
}

/**
 * Card that states how many words and sentences the user has learned in the current learning
 * language.
 */
@Composable
fun VocabularySection(user: User, textSet: Map<String, String>) {
    Text(
        text = TextSet.value(textSet, "VOCABULARY_AND_EXPRESSION"),
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontProvider.font2,
        modifier = Modifier.padding(horizontal = 5.dp)
    )
    Spacer(modifier = Modifier.height(10.dp))
    Row(modifier = Modifier
        .border(2.dp, colorResource(R.color.gray_CACACA), shape = RoundedCornerShape(25.dp))
        .height(100.dp)
        .padding(10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){

        Image(
            painter = painterResource(id = R.drawable.flash_card),
            contentDescription = null,
            modifier = Modifier
                .padding(5.dp)
                .size(70.dp),
        )
        Spacer(modifier = Modifier.width(20.dp))
        // The sentence joins three localized fragments and two counts with single spaces in a
        // fixed order: learned phrase, word count, linking phrase, sentence count, closing phrase.
        val youHaveLearned = TextSet.value(textSet, "YOU_HAVE_LEARNED")
        // Both counts come from maps keyed by learningLanguage; a language with no entry shows 0.
        val wordCount = user.learningWords.get(user.learningLanguage)?:"0"
        val vocabulariesAnd = TextSet.value(textSet, "VOCABULARIES_AND")
        val sentenceCount = user.learningSentences.get(user.learningLanguage)?:"0"
        val expressionsSoFar = TextSet.value(textSet, "EXPRESSIONS_SO_FAR")
        Text(
            text = youHaveLearned + " " + wordCount + " " + vocabulariesAnd + " " + sentenceCount + " " + expressionsSoFar,
            color = Color.Gray,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontProvider.font2
        )
    }
}

/**
 * Heading and blue button both show the LOG_OUT_TITLE text. The button only calls logoutListener,
 * which in ProfileScreen opens the confirmation dialog rather than logging out.
 */
@Composable
fun LogoutSection(logoutListener: () -> Unit, textSet: Map<String, String>) {
    Text(
        TextSet.value(textSet, "LOG_OUT_TITLE"),
        modifier = Modifier.padding(horizontal = 5.dp),
        color = Color.Black, fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontProvider.font2
    )
    Spacer(modifier = Modifier.height(20.dp))
    AnimatedButton(
        onClick = logoutListener,
        boxModifier = Modifier.fillMaxWidth(),
        colorIdPair = COLOR_ID_PAIR_BLUE,
        cornerPercent = Pair(30, 30),
        contentPadding = Pair(0, 15)
    ) {
        Text(
            TextSet.value(textSet, "LOG_OUT_TITLE"),
            style = TextStyle(
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.font2,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Red button that calls deleteListener, which in ProfileScreen opens the delete confirmation
 * dialog. The heading and the button label use different text keys.
 */
@Composable
fun DeleteSection(deleteListener: () -> Unit, textSet: Map<String, String>) {
    Text(
        TextSet.value(textSet, "DELETE_ACCOUNT"),
        fontFamily = FontProvider.font2,
        modifier = Modifier.padding(horizontal = 5.dp),
        color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold
    )
    Spacer(modifier = Modifier.height(20.dp))
    AnimatedButton(
        onClick = deleteListener,
        boxModifier = Modifier.fillMaxWidth(),
        colorIdPair = COLOR_ID_PAIR_RED,
        cornerPercent = Pair(30, 30),
        contentPadding = Pair(0, 15)
    ) {
        Text(
            TextSet.value(textSet, "DELETE_BUTTON"),
            style = TextStyle(
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.font2,
                textAlign = TextAlign.Center
            )
        )
    }
}

// Groups the user's fashion items by type and shows a header and the items for each type.
@Composable
private fun ClothingPager(user: User, itemClick : (FashionShopEntity) -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 350dp spacer equals the Pet band height, so the list begins right below the pet.
        Spacer(modifier = Modifier.height(350.dp))
        // groupBy keeps types in the order they first appear in fashionItem, and items keep their
        // original order within each type.
        val groupedItems = user.fashionItem.groupBy { it.type }

        LazyColumn(
            modifier = Modifier.background(Color.White),
            contentPadding = PaddingValues(
                top = 10.dp,
                bottom = 16.dp
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each type adds two lazy items, a label and then a row of its items, so the 16dp
            // spacedBy gap also separates each label from its row.
            groupedItems.forEach { (type, items) ->
                item {
                    ClothingPagerTypeLabel(type)
                }
                item {
                    ClothingPagerRow(items, user,itemClick)
                }
            }
        }
    }
}

// One owned item on the clothing page: the worn one is framed in yellow, and a tap puts it on or
// takes it off.
@Composable
internal fun ClothingPagerItem(
    user: User,
    entity: FashionShopEntity,
    itemClick: (FashionShopEntity) -> Unit
) {
    // Used to turn the stored image name into a local image source for Coil.
    val context = LocalContext.current
    // An item counts as worn when the image name stored under its type in wearingItems equals this
    // item's image name; a type with no entry matches nothing here.
    val isWearing = user.wearingItems[entity.type] == entity.imgName
    // 145dp frame with the 130dp image centered inside; the whole frame is the tap target and
    // passes the entity to itemClick unchanged.
    Box(modifier = Modifier
        .size(145.dp)
        .border(
            width = 2.dp,
            color = colorResource(if (isWearing) R.color.yellow_FFD139 else R.color.gray_CACACA),
            shape = RoundedCornerShape(25.dp)
        )
        .nonRippleClickable { itemClick(entity) }
    ) {
        AsyncImage(
            ImageRequest.Builder(context).data(context.getLocalImage(entity.imgName)).build(),
            null,
            Modifier
                .size(130.dp)
                .align(Alignment.Center)
        )
    }
}
