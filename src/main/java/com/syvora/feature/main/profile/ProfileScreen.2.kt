package com.syvora.feature.main.profile

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.domain.model.FashionShopEntity
import com.syvora.domain.model.User
import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider
import com.syvora.feature.main.util.nonRippleClickable
import com.syvora.util.TextSet
import kotlinx.coroutines.launch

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
    // Tab titles are looked up by key in textSet. Their order sets the page index each one maps
    // to.
    val tabs = listOf(
        TextSet.value(
            textSet,
            "INFORMATION"
        ), TextSet.value(textSet, "CLOTHING")
    )
    val coroutineScope = rememberCoroutineScope()
    // The page count comes from tabs (2). The `when` in the pager handles only 0 and 1, so both
    // must change together.
    val pagerState = rememberPagerState { tabs.size }
    // derivedStateOf lets readers recompose only when currentPage actually changes, not on every
    // scroll frame. The tab colours and the indicator therefore follow swipes as well as taps.
    val selectedTabIndex by remember {
        derivedStateOf { pagerState.currentPage }
    }
    val pageIndex = remember {
        mutableStateOf(0)
    }

    // Runs on first composition and again only when pageIndex changes, so InformationPager can
    // steer the pager by writing pageIndex. Writing the value it already holds does not scroll.
    LaunchedEffect(pageIndex.value) {
        pagerState.animateScrollToPage(pageIndex.value)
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
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .nonRippleClickable(backListener),
                        colorFilter = ColorFilter.tint(Color.Black)
                    )
                    // The weighted spacer keeps the close button at the start edge. The title is
                    // centred by the Box on top of this row, not inside it.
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

            // The indicator draws two 1dp lines. The dark track is twice one tab's width, which
            // covers the whole row because both tabs share it equally. The white segment slides
            // over it. For example, with a 400dp row, each tab is 200dp, the track is 400dp, and
            // the segment sits at 0dp or 200dp, animating over 250ms.
            TabRow(
                selectedTabIndex = selectedTabIndex,
                containerColor = Color(0xFF557FF1),
                indicator = { tabPositions ->
                    val start = tabPositions[selectedTabIndex]
                    val width by animateDpAsState(
                        start.width,
                        tween(durationMillis = 250, easing = FastOutSlowInEasing), ""
                    )
                    val left by animateDpAsState(
                        targetValue = start.left,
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
                                        // The scroll comes before the pageIndex write. By the time
                                        // the effect above restarts, the pager is already on this
                                        // page, so its own animation has nothing left to move.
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
            // Pet is drawn first, so the pager pages are laid over it. Pet stays fixed while the
            // pages swipe.
            Box(contentAlignment = Alignment.TopStart) {
                Pet(user)
                HorizontalPager(state = pagerState) {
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
