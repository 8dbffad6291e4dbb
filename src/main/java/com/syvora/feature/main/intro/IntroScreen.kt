/*
 * Runs a four-step intro flow in Compose. IntroScreen reads the current step and the user from a
 * Hilt view model and looks up text for the user's language. It passes both to
 * IntroScreenContainer, which shows one step composable for that state and turns each step's taps
 * into model calls. The steps move from MAIN to LANGUAGE, from LANGUAGE back to MAIN or on to
 * DESCRIPTION with a language code, and from DESCRIPTION to FINAL. FINAL hands off to one of two
 * outer listeners after updateTutorial runs on the model. Each step starts its own slide-in
 * animation from a remembered transition state, and the description step drives its pager,
 * indicator and image rows from one page index.
 */
package com.syvora.feature.main.intro

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.syvora.feature.main.R
import com.syvora.feature.main.screen.noRippleClickable
import com.syvora.feature.main.util.ChangeStatusBarColor
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.util.nonRippleClickable
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_WHITE
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW
import com.syvora.util.TextSet
import com.smarttoolfactory.bubble.ArrowAlignment
import com.smarttoolfactory.bubble.ArrowShape
import com.smarttoolfactory.bubble.BubbleCornerRadius
import com.smarttoolfactory.bubble.BubbleState
import com.smarttoolfactory.bubble.bubble

/**
 * Entry point that binds the view model to the stateless container, so the container and the
 * preview can run without a model.
 */
@Composable
fun IntroScreen(
    completeListener: () -> Unit,
    testQuizListener: () -> Unit,
    model: IntroViewModel = hiltViewModel()
) {
    // collectAsState recomposes this function whenever the model emits a new step or user, and
    // that is how a step change reaches the screen.
    val state = model.introState.collectAsState()
    val user = model.user.collectAsState()
    // Keyed on the language, so the remembered state is rebuilt with a fresh TextSet.get result
    // only when the user's language changes; other changes to the user reuse the old map.
    val textSet =
        remember(user.value.language) { mutableStateOf(TextSet.get(user.value.language)) }

    // Both exit callbacks call model.updateTutorial before the outer listener, so the model
    // records the tutorial before navigation moves on.
    IntroScreenContainer(
        state.value, textSet.value,
        { viewState -> model.updateIntroState(viewState) },
        { language -> model.updateLanguage(language) },
        { model.updateTutorial(); completeListener() },
        { model.updateTutorial(); testQuizListener() }
    )

}

/**
 * Stateless switch that maps each IntroState to a step composable and converts the step's
 * callbacks into updateState and updateLanguage calls.
 */
@Composable
fun IntroScreenContainer(
    state: IntroState,
    textSet: Map<String, String>,
    updateState: (IntroState) -> Unit,
    updateLanguage: (String) -> Unit,
    completeListener: () -> Unit,
    testQuizListener: () -> Unit
) {
    // The state alone decides what is shown, so a screen changes only after the model emits the
    // new step back through IntroScreen.
    when (state) {
        IntroState.MAIN ->
            IntroMain(textSet, { updateState(IntroState.LANGUAGE) })

        // The back arrow returns to MAIN; choosing a language both advances the step and sends the
        // chosen code to the model.
        IntroState.LANGUAGE ->
            IntroLanguage(textSet, { updateState(IntroState.MAIN) }, {
                // The step is requested first and the language second; both go to the model in the
                // same click handler.
                updateState(IntroState.DESCRIPTION)
                updateLanguage(it)
            })

        // The lambda ignores the IntroState argument that IntroDescription passes, so any tap from
        // a pager page moves to FINAL.
        IntroState.DESCRIPTION ->
            IntroDescription(textSet, { updateState(IntroState.FINAL) })

        IntroState.FINAL ->
            IntroFinal(textSet, completeListener, testQuizListener)
    }
}

/**
 * First step: a single large white button on the yellow background that animates in and calls
 * updateStateListener when tapped.
 */
@Composable
fun IntroMain(textSet: Map<String, String>, updateStateListener: () -> Unit) {
    // Starts hidden with a target of visible, so AnimatedVisibility plays the enter animation once
    // on first composition; remember keeps it from replaying on later recompositions.
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }

    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(id = COLOR_ID_PAIR_YELLOW.first)),
        horizontalAlignment = CenterHorizontally
    ) {

        // initialOffsetY gets the content's full height, so the card starts twelve heights below
        // its place; a 400dp card starts 4800dp down and slides up over 1000ms.
        AnimatedVisibility(
            visibleState = visibleState,
            enter = slideInVertically(animationSpec = tween(1000), initialOffsetY = { it * 12 })
        ) {
            // The status bar is given a fixed color while this content shows, separate from the
            // resource color used for the background.
            ChangeStatusBarColor(Color(0xFFFFD139)) {
                // The whole 400dp card is the tap target, and the container maps its click to the
                // LANGUAGE step.
                AnimatedButton(
                    onClick = updateStateListener,
                    boxModifier = Modifier
                        .padding(start = 20.dp, end = 20.dp)
                        .fillMaxWidth()
                        .height(400.dp),
                    colorIdPair = COLOR_ID_PAIR_WHITE,
                    contentPadding = Pair(0, 15),
                    cornerPercent = Pair(25, 25)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(20.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = CenterHorizontally
                    ) {
                        // These three texts are fixed literals rather than TextSet lookups, so
                        // they do not follow the user's language.
                        Text(
                            text = "Bem-vindo ao virtual",
                            style = TextStyle(
                                fontSize = 30.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = FontProvider.font2,
                                color = Color.Black
                            )
                        )

                        Spacer(modifier = Modifier.height(30.dp))

                        Text(
                            text = "Aprenda um idioma quase como um nativo",
                            style = TextStyle(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = FontProvider.font2,
                                color = Color.Black,
                                textAlign = TextAlign.Center
                            ),
                        )

                        // Two stacked 30dp spacers give a 60dp gap above the last text.
                        Spacer(modifier = Modifier.height(30.dp))

                        Spacer(modifier = Modifier.height(30.dp))

                        Text(
                            text = "START BUTTON",
                            style = TextStyle(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = FontProvider.font2,
                                color = Color.Black
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Language step: a header with a back arrow and a question, then a white panel with one button per
 * language.
 */
@Composable
fun IntroLanguage(
    textSet: Map<String, String>,
    backListener: () -> Unit,
    updateLanguageListener: (String) -> Unit
) {
    // Same run-once slide-in as the main step, here starting eleven content heights below.
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }

    // Each pair is a display label and the code passed on when it is tapped; list order is the
    // on-screen button order.
    val languageList: List<Pair<String, String>> = listOf(
        Pair("English", "en"),
        Pair("Espanol", "es"),
        Pair("Portugues", "pr")
    )

    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(id = COLOR_ID_PAIR_YELLOW.first)),
        horizontalAlignment = Alignment.Start
    ) {
        AnimatedVisibility(
            visibleState = visibleState,
            enter = slideInVertically(animationSpec = tween(1000), initialOffsetY = { it * 11 })
        ) {
            Column(horizontalAlignment = CenterHorizontally) {
                // Header block that keeps the yellow background behind the back arrow and the
                // question text.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = COLOR_ID_PAIR_YELLOW.first))
                        .padding(start = 16.dp, end = 16.dp, top = 30.dp, bottom = 30.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Tapping the arrow calls backListener, which the container maps to the MAIN
                    // step; contentDescription is null, so accessibility services get no label.
                    Image(
                        painter = painterResource(id = R.drawable.back),
                        contentDescription = null,
                        modifier = Modifier.nonRippleClickable { backListener() }
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    // The question text comes from the textSet map under the key WHAT_LANGUAGE, so
                    // it follows the user's current language.
                    Text(
                        text = TextSet.value(textSet, "WHAT_LANGUAGE"),
                        color = Color.Black,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font2,
                        lineHeight = TextUnit(30f, TextUnitType.Sp)
                    )
                }
                Spacer(Modifier.weight(1f))
                // White panel with rounded top corners that holds the language buttons.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Color.White,
                            RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp)
                        ), horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(50.dp))
                    // Each item reports its code through updateLanguageListener; a 20dp spacer
                    // follows every button, including the last.
                    languageList.forEach {
                        IntroLanguageItem(item = it, onClick = { language -> updateLanguageListener(language) })
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Declared on ColumnScope so it can only be placed inside a column, as in the language panel; a
 * tap passes item.second, the language code, not the label.
 */
@Composable
fun ColumnScope.IntroLanguageItem(item: Pair<String, String>, onClick: (String) -> Unit) {
    AnimatedButton(
        onClick = { onClick(item.second) },
        boxModifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth(),
        colorIdPair = COLOR_ID_PAIR_WHITE,
        contentPadding = Pair(0, 15),
        cornerPercent = Pair(25, 25)
    ) {
        Text(
            text = item.first,
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.font2,
                color = Color.Black,
                textAlign = TextAlign.Center
            ),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        )
    }
}

/**
 * Description step: a three-page pager of titles and texts, a page indicator, and a row of images
 * that drop out as the user pages forward.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun IntroDescription(textSet: Map<String, String>, updateStateListener: (IntroState) -> Unit) {
    // Each triple holds the three images of one group; a group's list index is compared with the
    // current page to decide whether it shows.
    val imageList = listOf(
        Triple(R.drawable.gomdori, R.drawable.hodori, R.drawable.jindori2),
        Triple(R.drawable.nyangi, R.drawable.tosun, R.drawable.gomdori),
        Triple(R.drawable.hodori, R.drawable.jindori2, R.drawable.nyangi)
    )
    // Must not exceed the three keys in PagerItem, because titleKeys[index] there would throw for a
    // fourth page.
    val pagerState = rememberPagerState(pageCount = { 3 })

    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(id = COLOR_ID_PAIR_YELLOW.first)),
        horizontalAlignment = Alignment.Start
    ) {
        // This one state drives both the horizontal slide of the whole column and the vertical
        // slide of the image row nested inside it.
        val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
        AnimatedVisibility(
            visibleState = visibleState,
            enter = slideInHorizontally(
                animationSpec = tween(800),
                initialOffsetX = { it * 11 })
        ) {
            Column(
                horizontalAlignment = CenterHorizontally,
            ) {
                // With weight 2f against the spacer's 1f below, the pager takes two thirds of the
                // height left over and the spacer one third.
                HorizontalPager(
                    state = pagerState, modifier = Modifier.weight(2f)
                ) { index ->
                    PagerItem(index = index, textSet, updateStateListener)
                }

                // Reads pagerState.currentPage, so the indicator recomposes whenever the settled
                // page changes.
                PagerIndicator(currentIndex = pagerState.currentPage)

                Spacer(Modifier.weight(1f))
                AnimatedVisibility(
                    visibleState = visibleState,
                    enter = slideInVertically(
                        animationSpec = tween(1000),
                        initialOffsetY = { it * 12 })
                ) {
                    // Each group is 80 + 60 + 70 = 210dp wide and three groups make 630dp, so the
                    // row scrolls horizontally when the screen is narrower.
                    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                        // The Boxes always take their fixed size, so hiding one group's images
                        // leaves a gap rather than shifting the other groups.
                        imageList.forEachIndexed { index, item ->
                            Box(
                                modifier = Modifier
                                    .width(80.dp)
                                    .height(50.dp)
                            ) {
                                // A group shows while the current page is at or before its index:
                                // page 0 shows groups 0 to 2, page 1 shows groups 1 and 2, page 2
                                // shows only group 2.
                                if (pagerState.currentPage <= index) {
                                    // The transition state is remembered inside the if, so it is
                                    // dropped when the group hides and the slide plays again when
                                    // the user swipes back.
                                    androidx.compose.animation.AnimatedVisibility(
                                        visibleState = remember { MutableTransitionState(false).apply { targetState = true } },
                                        enter = slideInHorizontally(
                                            animationSpec = tween(1500),
                                            initialOffsetX = { it * (-3) }),
                                        modifier = Modifier
                                            .size(100.dp, 100.dp)
                                            .align(Alignment.BottomCenter)
                                    ) {
                                        Image(
                                            painter = painterResource(id = item.first),
                                            contentDescription = null,
                                            modifier = Modifier.fillMaxSize()
                                        )
                                    }
                                }
                            }
                            Box(
                                modifier = Modifier
                                    .width(60.dp)
                                    .height(50.dp)
                            ) {
                                if (pagerState.currentPage <= index) {
                                    // Same pattern as the first image; here minus four times 110dp
                                    // gives a 440dp starting offset.
                                    androidx.compose.animation.AnimatedVisibility(
                                        visibleState = remember { MutableTransitionState(false).apply { targetState = true } },
                                        enter = slideInHorizontally(
                                            animationSpec = tween(1500),
                                            initialOffsetX = { it * (-4) }),
                                        modifier = Modifier
                                            .size(110.dp, 110.dp)
                                            .align(Alignment.BottomCenter)
                                    ) {
                                        Image(
                                            painter = painterResource(id = item.second),
                                            contentDescription = null,
                                            modifier = Modifier.fillMaxSize()
                                        )
                                    }
                                }
                            }
                            Box(
                                modifier = Modifier
                                    .width(70.dp)
                                    .height(70.dp)
                            ) {
                                if (pagerState.currentPage <= index) {
                                    // Same pattern again; minus five times 120dp starts the third
                                    // image 600dp to the left, so images that start farther away
                                    // arrive later within the same 1500ms.
                                    androidx.compose.animation.AnimatedVisibility(
                                        visibleState = remember { MutableTransitionState(false).apply { targetState = true } },
                                        enter = slideInHorizontally(
                                            animationSpec = tween(1500),
                                            initialOffsetX = { it * (-5) }),
                                        modifier = Modifier
                                            .size(120.dp, 120.dp)
                                            .align(Alignment.BottomCenter)
                                    ) {
                                        Image(
                                            painter = painterResource(id = item.third),
                                            contentDescription = null,
                                            modifier = Modifier.fillMaxSize()
                                        )
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
    }
}

/**
 * One pager page: a title and a description looked up by page index, plus a forward arrow on the
 * last page.
 */
@Composable
fun PagerItem(index: Int, textSet: Map<String, String>, updateStateListener: (IntroState) -> Unit) {

    // The index picks the key, and the description key adds a suffix: page 1 reads SECOND and
    // SECOND_DESCRIPTION.
    val titleKeys = listOf("FIRST", "SECOND", "THIRD")
    // Remembered for each page's composition, so the last page's arrow animates in each time that
    // page is composed.
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    Box(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {

        // The last page shows a button that moves on from the description
        if (index == 2) {
            // Slides in from eleven heights below over 2000ms, slower than the other steps'
            // entrances.
            AnimatedVisibility(
                visibleState = visibleState,
                enter = slideInVertically(animationSpec = tween(2000), initialOffsetY = { it * 11 })
            ) {
                Row(horizontalArrangement = Arrangement.Start) {
                    // The weighted spacer takes the free width, which pushes the arrow to the
                    // right edge.
                    Spacer(Modifier.weight(1f))

                    // The arrow passes IntroState.LANGUAGE, but the container's handler ignores
                    // the value and goes to FINAL.
                    Image(
                        painter = painterResource(id = R.drawable.back),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 20.dp)
                            .graphicsLayer {
                                // Mirrors the back arrow so it points forward.
                                rotationY = 180f
                            }
                            .noRippleClickable { updateStateListener(IntroState.LANGUAGE) },
                    )
                }

            }
        }

        // The text column is centered in the Box and is composed after the arrow row, so it is
        // drawn on top of the row where they overlap.
        Column(modifier = Modifier.align(Center), horizontalAlignment = Alignment.Start) {
            Text(
                text = TextSet.value(textSet, titleKeys[index]),
                color = Color.Black,
                fontSize = 30.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = FontProvider.font2
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = TextSet.value(textSet, titleKeys[index] + "_DESCRIPTION"),
                color = Color.Black,
                fontSize = 20.sp,
                fontFamily = FontProvider.font2
            )
        }

    }
}

/**
 * Draws one bar per page and widens the bar for the current page.
 */
@Composable
fun PagerIndicator(currentIndex: Int) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Fixed at three to match the pager's page count, so each page has exactly one bar.
        repeat(3) { index ->
            val isSelected = currentIndex == index
            // Clipping to CircleShape rounds the ends, so a 40x10dp bar becomes a pill and a
            // 10x10dp bar a dot; for currentIndex 1 the widths are 10, 40 and 10dp.
            Box(
                modifier = Modifier
                    .padding(horizontal = 3.dp)
                    .size(width = if (isSelected) 40.dp else 10.dp, height = 10.dp)
                    .clip(CircleShape)
                    .background(
                        if (isSelected) Color.Black else Color.Gray
                    )
            )
        }
    }
}

/**
 * Final step: a speech bubble over an image, then two buttons, one for each way of leaving the
 * intro.
 */
@Composable
fun IntroFinal(
    textSet: Map<String, String>,
    updateStateListener: () -> Unit,
    testQuizListener: () -> Unit
) {
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(id = COLOR_ID_PAIR_YELLOW.first)),
        horizontalAlignment = Alignment.Start
    ) {

        AnimatedVisibility(
            visibleState = visibleState,
            enter = slideInVertically(animationSpec = tween(1000), initialOffsetY = { it * 11 })
        ) {
            Column(horizontalAlignment = CenterHorizontally) {
                Spacer(modifier = Modifier.height(100.dp))

                // The bubble's arrow sits at the bottom center, pointing at the image placed right
                // below it.
                Box(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp)
                        .fillMaxWidth()
                        .bubble(
                            BubbleState(
                                BubbleCornerRadius(25.dp, 25.dp, 25.dp, 25.dp),
                                ArrowAlignment.BottomCenter,
                                ArrowShape.FullTriangle
                            ),
                            Color.White
                        )
                        .padding(top = 20.dp, bottom = 20.dp)
                ) {
                    // The bubble text comes from the map under the key STARTING_POINT_COMENT,
                    // spelled as written.
                    Text(
                        text = TextSet.value(textSet, "STARTING_POINT_COMENT"),
                        modifier = Modifier
                            .align(Alignment.Center),
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontProvider.font2,
                        textAlign = TextAlign.Center
                    )
                }


                Image(painter = painterResource(
                    id = R.drawable.nyangi),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Color.White,
                            RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp)
                        ),
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(50.dp))
                    // Yellow button; its updateStateListener is the container's completeListener,
                    // which reaches IntroScreen's handler that calls updateTutorial first.
                    AnimatedButton(
                        onClick = updateStateListener,
                        boxModifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth(),
                        colorIdPair = COLOR_ID_PAIR_YELLOW,
                        contentPadding = Pair(0, 15),
                        cornerPercent = Pair(25, 25)
                    ) {
                        Text(
                            text = TextSet.value(textSet, "START_FROM_ALPHABET"),
                            style = TextStyle(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontProvider.font2,
                                color = Color.Black,
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                        )
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    // White button; testQuizListener likewise goes through IntroScreen's handler,
                    // so updateTutorial runs before the test quiz listener.
                    AnimatedButton(
                        onClick = testQuizListener,
                        boxModifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth(),
                        colorIdPair = COLOR_ID_PAIR_WHITE,
                        contentPadding = Pair(0, 15),
                        cornerPercent = Pair(25, 25)
                    ) {
                        Text(
                            text = TextSet.value(textSet, "FIND_STARTING_POINT"),
                            style = TextStyle(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontProvider.font2,
                                color = Color.Black,
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)

                        )
                    }
                }
            }
        }
    }
}

/**
 * Previews the description step with an empty text map and no-op callbacks, so taps in the preview
 * change nothing.
 */
@Preview(showBackground = true)
@Composable
fun IntroScreenPreview() {
    IntroScreenContainer(
        IntroState.DESCRIPTION, HashMap(),
        {}, {}, {}, {}
    )
}
