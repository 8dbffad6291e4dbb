/*
 * Renders a full-screen bank screen in Compose that slides up from the bottom, shows the user's
 * coin balance in a fixed top bar, and lists coin packages and diamond packages in a scrolling
 * body below it. CoinScreen owns the visibility transition state and a coroutine scope and passes
 * both to TopBar, whose close button animates the screen out before calling backListener. The coin
 * tiles share one dialog, and its confirm and dismiss both just close it. Each diamond tile keeps
 * its own dialog state and calls diamondListener with its DiamondType only after the user
 * confirms.
 */
package com.syvora.feature.main.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syvora.domain.model.User
import com.syvora.feature.main.R
import com.syvora.feature.main.common.CommonAlertDialog
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.util.nonRippleClickable
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW
import com.syvora.util.TextSet
import com.syvora.util.billing.CoinType
import com.syvora.util.billing.DiamondType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry composable: user supplies the balance shown in the top bar, textSet supplies display
 * strings looked up by key through TextSet.value, and the listeners are the callbacks out of this
 * screen.
 */
@Composable
fun CoinScreen(
    user: User,
    textSet:Map<String,String>,
    backListener: () -> Unit,
    coinListener: (CoinType) -> Unit,
    diamondListener: (DiamondType) -> Unit
) {

    // Starts at false with a target of true, so AnimatedVisibility plays the enter slide on first
    // composition instead of appearing already shown; remember keeps the same state object across
    // recompositions so TopBar can later set it to false.
    val visibleState = remember {
        MutableTransitionState(false).apply {
            targetState = true
        }
    }

    // Scope tied to this composition; TopBar launches the delayed close sequence in it, so that
    // coroutine is cancelled if the screen leaves composition first.
    val coroutineScope = rememberCoroutineScope()
    val systemUiController = rememberSystemUiController()
    // Keyed on Unit, so the white status bar with dark icons is applied once when the screen
    // enters composition, matching the white background below it.
    LaunchedEffect(Unit) {
        systemUiController.setStatusBarColor(
            color = Color.White,
            darkIcons = true
        )
    }

    // Both transitions use the full content height as the offset ({ it }), so the screen slides up
    // from below the bottom edge and back down past it, each over 150 ms with linear easing.
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = Modifier.fillMaxSize(),
        enter = slideInVertically(
            tween(
                durationMillis = 150,
                easing = LinearEasing
            ), initialOffsetY = { it }
        ),
        exit = slideOutVertically(
            tween(
                durationMillis = 150,
                easing = LinearEasing
            ), targetOffsetY = { it }
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {

            TopBar(user, backListener, coroutineScope, visibleState,textSet)
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 3.dp,
                color = Color.LightGray
            )

            // Only this inner column scrolls, so the top bar and divider stay fixed while the coin
            // and diamond sections move beneath them.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .verticalScroll(rememberScrollState())
            ) {
                CoinSection(textSet,coinListener)
                DiamondSection(textSet,diamondListener)
            }
        }

    }
}

/**
 * Header with a close icon at the start and the coin balance at the end of a Row, while the BANK
 * title is a second child of the Box, centered over the full width regardless of how wide the two
 * ends are.
 */
@Composable
fun TopBar(
    user: User,
    backListener: () -> Unit,
    coroutineScope: CoroutineScope,
    state: MutableTransitionState<Boolean>,
    textSet: Map<String, String>
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 5.dp)
        ) {

            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 10.dp, bottom = 10.dp)
                    .nonRippleClickable {
                        // Play the exit animation before leaving the screen
                        coroutineScope.launch {
                            state.targetState = false
                            // 150 matches the durationMillis of the exit tween in CoinScreen;
                            // changing one without the other either cuts the slide short or leaves
                            // a pause after it.
                            delay(150)
                            backListener()
                        }
                    },
                colorFilter = ColorFilter.tint(Color.Black)
            )

            // Takes all leftover width, pushing the balance group to the far end of the row.
            Spacer(Modifier.weight(1f))

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.coins),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(5.dp)
                        .size(27.dp)
                )

                // Shows user.coin through toString as it is at this composition; the package
                // amounts below are fixed strings instead.
                Text(
                    text = user.coin.toString(),
                    color = colorResource(id = R.color.brown_BE5909),
                    fontSize = 17.sp,
                    fontFamily = FontProvider.font2,
                )
            }
        }

        Text(
            text = TextSet.value(textSet,"BANK"),
            color = colorResource(R.color.gray_968E87),
            fontSize = 21.sp,
            fontWeight = FontWeight.Black,
            fontFamily = FontProvider.font1,
        )
    }
}

/**
 * Coin packages laid out as two rows of two tiles; the amounts and prices are literal strings
 * here, not read from textSet or the billing types.
 */
@Composable
fun CoinSection(textSet: Map<String, String>,coinListener: (CoinType) -> Unit) {

    // One flag shared by all four tiles, so any tile opens the same single dialog; the state is
    // not kept per tile.
    var isAlertDialog by remember { mutableStateOf(false) }
    
    Text(
        text = TextSet.value(textSet,"ADD_COINS"),
        modifier = Modifier.padding(start = 25.dp, top = 30.dp, bottom = 10.dp),
        color = colorResource(R.color.black_3E2F00),
        fontSize = 20.sp,
        fontWeight = FontWeight.Black,
        fontFamily = FontProvider.font2,
    )

    Row(
        modifier = Modifier.padding(horizontal = 20.dp)
    ) {
        CoinItem(R.drawable.coin_1, "25,000", "$ 1.99") {
            isAlertDialog = true
        }

        Spacer(Modifier.width(20.dp))

        CoinItem(R.drawable.coin_2, "75,000", "$ 4.99") {
            isAlertDialog = true
        }
    }

    Row(
        modifier = Modifier.padding(20.dp)
    ) {
        CoinItem(R.drawable.coin_3, "200,000", "$ 6.99") {
            isAlertDialog = true
        }

        Spacer(Modifier.width(20.dp))

        CoinItem(R.drawable.coin_4, "350,000", "$ 9.99") {
            isAlertDialog = true
        }
    }

    // Both dismiss and confirm only clear the flag, so closing the dialog leaves the screen as it
    // was with nothing else triggered.
    if(isAlertDialog) {
        CommonAlertDialog(
            dismissListener = {
                isAlertDialog = false
            },
            title = TextSet.value(textSet,"ADD_COINS"),
            message = TextSet.value(textSet,"SERVICE_BEING_PREPARED"),
            confirmListener = {
                isAlertDialog = false
            }
        )
    }
        
}

/**
 * Diamond packages: the 49 and 99 packs share one row as equal-width tiles, and the 199 and 399
 * packs each take a full-width horizontal tile below. Every tile is given its own DiamondType and
 * the same diamondListener.
 */
@Composable
fun DiamondSection(textSet: Map<String, String>,diamondListener: (DiamondType) -> Unit) {

    Spacer(Modifier.height(20.dp))

    Text(
        text = TextSet.value(textSet,"ADD_DIAMONDS"),
        modifier = Modifier.padding(start = 25.dp),
        color = colorResource(R.color.black_3E2F00),
        fontSize = 20.sp,
        fontWeight = FontWeight.Black,
        fontFamily = FontProvider.font2,
    )

    Row(
        modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp)
    ) {
        DiamondItem(textSet,R.drawable.diamond_1, "49", "50,000", DiamondType.DIAMOND_49,diamondListener)

        Spacer(Modifier.width(20.dp))

        DiamondItem(textSet,R.drawable.diamond_2, "99", "100,000", DiamondType.DIAMOND_99,diamondListener)
    }

    Horizontal_DiamondItem(textSet,R.drawable.diamond_3,"199 Diamonds","200,000",DiamondType.DIAMOND_199,diamondListener)

    Spacer(Modifier.height(20.dp))

    Horizontal_DiamondItem(textSet,R.drawable.diamond_3,"399 Diamonds","300,000",DiamondType.DIAMOND_399,diamondListener)

    Spacer(Modifier.height(10.dp))
}

/**
 * Declared on RowScope so weight(1f) is available; two tiles in one Row therefore split its width
 * equally after the 20 dp spacer between them. The price button forwards clicks straight to
 * listener with no dialog of its own.
 */
@Composable
private fun RowScope.CoinItem(
    resId: Int,
    goods: String,
    price: String,
    listener: () -> Unit
) {
    Box(
        modifier = Modifier
            .weight(1f)
            .border(2.dp, colorResource(R.color.gray_CACACA), RoundedCornerShape(25.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(top = 10.dp, bottom = 10.dp)
                .align(Alignment.Center)
        ) {
            // The drawable resource id is passed as the Coil model, so local artwork is loaded
            // through the same AsyncImage path as any other image.
            AsyncImage(
                model = resId,
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .align(Alignment.CenterHorizontally)
            )

            Spacer(Modifier.height(5.dp))

            Text(
                text = goods,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = colorResource(id = R.color.black_3E2F00),
                fontSize = 18.sp,
                fontFamily = FontProvider.font1,
                fontWeight = FontWeight.Black
            )

            Spacer(Modifier.height(10.dp))

            Box(
                contentAlignment = Alignment.TopStart
            ) {
                UnitButton(
                    onClick = {
                         listener()
                    },
                    width = 90.dp,
                    height = 35.dp,
                    colorIdPair = COLOR_ID_PAIR_YELLOW,
                    contentPadding = 0 to 0,
                    cornerPercent = 35 to 35,
                    animateMaxY = -12f
                ) {
                    // The two weighted spacers share the button's spare width equally, centering
                    // the price text inside it.
                    Row() {
                        Spacer(Modifier.weight(1f))
                        Text(
                            text = price,
                            color = colorResource(R.color.brown_BE5909),
                            fontSize = 18.sp,
                            fontFamily = FontProvider.font2,
                            fontWeight = FontWeight.Black
                        )
                        Spacer(Modifier.weight(1f))
                    }

                }
            }
        }
    }
}


/**
 * Same tile shape as CoinItem, but the button shows a coin icon before the price and opens a
 * confirmation dialog instead of calling out directly; primaryListener fires only from the
 * dialog's confirm.
 */
@Composable
private fun RowScope.DiamondItem(
    textSet: Map<String, String>,
    resId: Int,
    goods: String,
    price: String,
    type: DiamondType,
    primaryListener: (DiamondType) -> Unit,
) {
    // Remembered inside each tile, so every DiamondItem owns a separate dialog flag and opening
    // one tile's dialog does not affect the other tile.
    var isAlertDialog by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .weight(1f)
            .border(2.dp, colorResource(R.color.gray_CACACA), RoundedCornerShape(25.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(top = 10.dp, bottom = 10.dp)
                .align(Alignment.Center)
        ) {
            AsyncImage(
                model = resId,
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .align(Alignment.CenterHorizontally)
            )

            Spacer(Modifier.height(5.dp))

            Text(
                text = goods,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = colorResource(R.color.black_3E2F00),
                fontSize = 18.sp,
                fontFamily = FontProvider.font1,
                fontWeight = FontWeight.Black
            )

            Spacer(Modifier.height(10.dp))

            Box(
                contentAlignment = Alignment.TopStart
            ) {
                UnitButton(
                    onClick = {
                        isAlertDialog = true
                    },
                    width = 120.dp,
                    height = 35.dp,
                    colorIdPair = COLOR_ID_PAIR_YELLOW,
                    contentPadding = 0 to 0,
                    cornerPercent = 35 to 35,
                    animateMaxY = -12f
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weighted spacers on both sides center the coin icon, gap and price as
                        // one group within the 120 dp button.
                        Spacer(Modifier.weight(1f))
                        AsyncImage(
                            model = R.drawable.coins,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                        Spacer(Modifier.width(5.dp))
                        Text(
                            text = price,
                            color = colorResource(id = R.color.brown_BE5909),
                            fontSize = 18.sp,
                            fontFamily = FontProvider.font2,
                            fontWeight = FontWeight.Black
                        )

                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }

    // Confirm clears the flag before calling primaryListener with this tile's type, e.g.
    // confirming on the 99 tile calls it with DiamondType.DIAMOND_99; dismiss only closes the
    // dialog and reports nothing.
    if(isAlertDialog) {
        CommonAlertDialog(
            dismissListener = {
                isAlertDialog = false
            },
            title = TextSet.value(textSet,"DIAMOND_EXCHANE"),
            message = TextSet.value(textSet,"DIAMOND_EXCHANE_QUESTION"),
            confirmListener = {
                isAlertDialog = false
                primaryListener(type)
            }
        )
    }
}


/**
 * Full-width variant used for the larger packs: image on one side and the label and button on the
 * other, with the same confirm-then-callback flow as DiamondItem. It is not a RowScope extension;
 * it is placed directly in the section and its width comes from the inner Row's fillMaxWidth
 * inside 20 dp side padding.
 */
@Composable
private fun Horizontal_DiamondItem(
    textSet: Map<String, String>,
    resId: Int,
    goods: String,
    price: String,
    type: DiamondType,
    primaryListener: (DiamondType) -> Unit,
) {
    var isAlertDialog by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .border(2.dp, colorResource(R.color.gray_CACACA), RoundedCornerShape(25.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Three weighted spacers, here, between the image and column, and at the end, split
            // the spare width equally, so the image and the text column sit evenly spaced across
            // the tile.
            Spacer(Modifier.weight(1f))
            AsyncImage(
                model = resId,
                contentDescription = null,
                modifier = Modifier.size(130.dp)
            )

            Spacer(Modifier.weight(1f))

            Column(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 10.dp),
            ) {
                // Together with the 30 dp spacer below and the 30 dp bottom padding on the button
                // box, this top padding spreads the label and button vertically beside the 130 dp
                // image.
                Text(
                    text = goods,
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 30.dp),
                    color = colorResource(R.color.black_3E2F00),
                    fontSize = 18.sp,
                    fontFamily = FontProvider.font1,
                    fontWeight = FontWeight.Black
                )

                Spacer(Modifier.height(30.dp))

                Box(
                    modifier = Modifier.padding(bottom = 30.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    UnitButton(
                        onClick = {
                            isAlertDialog = true
                        },
                        width = 120.dp,
                        height = 35.dp,
                        colorIdPair = COLOR_ID_PAIR_YELLOW,
                        contentPadding = 0 to 0,
                        cornerPercent = 35 to 35,
                        animateMaxY = -12f
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Spacer(Modifier.weight(1f))
                            AsyncImage(
                                model = R.drawable.coins,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp)
                            )
                            Spacer(Modifier.width(5.dp))
                            Text(
                                text = price,
                                color = colorResource(id = R.color.brown_BE5909),
                                fontSize = 18.sp,
                                fontFamily = FontProvider.font2,
                                fontWeight = FontWeight.Black
                            )

                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
            }

            Spacer(Modifier.weight(1f))
        }
    }

    // Same dialog flow as DiamondItem: confirm closes the dialog and then reports this tile's
    // type, for example DiamondType.DIAMOND_399 for the last tile, while dismiss only closes it.
    if(isAlertDialog) {
        CommonAlertDialog(
            dismissListener = {
                isAlertDialog = false
            },
            title = TextSet.value(textSet,"DIAMOND_EXCHANE"),
            message = TextSet.value(textSet,"DIAMOND_EXCHANE_QUESTION"),
            confirmListener = {
                isAlertDialog = false
                primaryListener(type)
            }
        )
    }
}
