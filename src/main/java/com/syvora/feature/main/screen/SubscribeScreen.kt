/*
 * Shows a full-screen subscription offer that slides in from the right, lists its benefits and
 * starts an in-app purchase from a single button. SubscribeScreen owns the state: it starts the
 * billing client once, collects the returned product details into a list and drives the slide
 * animation. SubscribeContent only lays out the page and reads that list when the button is
 * pressed. Closing runs the slide-out first and only then hands control back to the caller through
 * backListener, so the exit animation is visible before the caller removes the screen.
 */
package com.syvora.feature.main.screen

import android.app.Activity

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.android.billingclient.api.ProductDetails
import com.syvora.feature.main.R
import com.syvora.quiz.ui.util.nonRippleClickable
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW
import com.syvora.util.TextSet
import com.syvora.util.billing.BillingManager
import com.syvora.util.billing.BillingType

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry point of the screen; textSet supplies every visible string by key, and backListener is
 * called once the slide-out has finished.
 */
@Composable
fun SubscribeScreen(textSet: Map<String, String>, backListener: () -> Unit) {
    // The cast requires the composition to be hosted directly in an Activity, which the purchase
    // call below is given; any other Context here throws ClassCastException.
    val activity = LocalContext.current as Activity
    // The state holds one ArrayList that is mutated in place rather than replaced, so additions do
    // not by themselves trigger recomposition. The button's click handler reads the same list
    // object at click time and therefore sees whatever has been added by then.
    val productDetailList by remember { mutableStateOf(ArrayList<ProductDetails>()) }
    // Starting at false and targeting true makes AnimatedVisibility run the enter animation on
    // first composition instead of showing the screen at rest. remember keeps the same state
    // across recompositions, so the animation is not restarted.
    val state = remember { MutableTransitionState(false).apply { targetState = true } }
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the billing client is set up once when the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        BillingManager.initBillingClient(
            context = activity,
            billingType = BillingType.IN_APP,
        ) {
            // Each list of product details delivered by the callback is appended to the remembered
            // list; nothing in this screen ever clears it.
            productDetailList.addAll(it)
        }
    }

    // Both directions slide by the full width in 300 ms with linear easing: the enter starts one
    // width to the right, and the exit ends one width to the right.
    AnimatedVisibility(
        visibleState = state,
        modifier = Modifier.fillMaxSize(),
        enter = slideInHorizontally(initialOffsetX = { it }, animationSpec = tween(300, 0, LinearEasing)),
        exit = slideOutHorizontally(targetOffsetX = { it }, animationSpec = tween(300, 0, LinearEasing))
    ) {
        SubscribeContent(
            activity = activity,
            textSet = textSet,
            backListener = {
                scope.launch {
                    // Flipping the target to false starts the slide-out, and the 300 ms delay
                    // equals the tween duration, so backListener runs just as the animation ends.
                    // Lengthening the tween without changing the delay would let the caller remove
                    // the screen mid-slide, while shortening it would leave a pause.
                    state.targetState = false
                    delay(300)
                    backListener()
                }
            },
            productDetailList = productDetailList
        )
    }
}

/**
 * Stateless layout of the offer page; it keeps nothing of its own and touches productDetailList
 * only inside the purchase click.
 */
@Composable
private fun SubscribeContent(
    activity: Activity,
    textSet: Map<String, String>,
    backListener: () -> Unit,
    productDetailList: List<ProductDetails>
) {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.blue_5485ED)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(30.dp))

        Row(
            modifier = Modifier.padding(end = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weighted Spacer takes all free width in the row, pushing the close icon to the
            // end edge, 20 dp in from it.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.White),
                modifier = Modifier
                    .padding(start = 10.dp, bottom = 10.dp)
                    .nonRippleClickable(backListener)
            )
        }

        Spacer(modifier = Modifier.height(50.dp))

        // Headline strings are looked up by key in textSet through TextSet.value, as are all the
        // other labels below.
        Text(
            text = TextSet.value(textSet, "SUBSCRIBE_NOW"),
            modifier = Modifier.padding(start = 25.dp),
            fontSize = 20.sp,
            color = Color.White,
            fontWeight = FontWeight.SemiBold
        )

        Text(
            text = TextSet.value(textSet, "GET_UNLIMITED_ACCESS"),
            modifier = Modifier.padding(start = 25.dp),
            fontSize = 18.sp,
            color = Color.White,
            fontWeight = FontWeight.SemiBold
        )

        Spacer(modifier = Modifier.height(50.dp))

        // Coil's AsyncImage is given a drawable resource id as its model and is centred
        // horizontally inside the otherwise start-aligned Column.
        AsyncImage(
            model = R.drawable.treasure_chest,
            contentDescription = null,
            modifier = Modifier
                .size(150.dp)
                .align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(50.dp))

        // Each of the three benefit rows has the same shape: a 20 dp inset, a check icon on a
        // yellow circle padded by 3 dp so the circle shows around it, a 5 dp gap and a line of
        // text, all centred vertically.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(20.dp))
            Image(
                painter = painterResource(R.drawable.check),
                contentDescription = null,
                modifier = Modifier
                    .background(color = colorResource(id = R.color.yellow_FFD139), shape = CircleShape)
                    .align(Alignment.CenterVertically)
                    .padding(3.dp)
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = TextSet.value(textSet, "ACCESS_ALL_UNITES_AND_STEPS"),
                modifier = Modifier.align(Alignment.CenterVertically),
                fontSize = 18.sp,
                color = Color.White
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(20.dp))
            Image(
                painter = painterResource(R.drawable.check),
                contentDescription = null,
                modifier = Modifier
                    .background(color = colorResource(id = R.color.yellow_FFD139), shape = CircleShape)
                    .align(Alignment.CenterVertically)
                    .padding(3.dp)
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = TextSet.value(textSet, "UNLIMITED_HEART"),
                modifier = Modifier.align(Alignment.CenterVertically),
                fontSize = 18.sp,
                color = Color.White
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(20.dp))
            Image(
                painter = painterResource(R.drawable.check),
                contentDescription = null,
                modifier = Modifier
                    .background(color = colorResource(id = R.color.yellow_FFD139), shape = CircleShape)
                    .align(Alignment.CenterVertically)
                    .padding(3.dp)
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = TextSet.value(textSet, "REMOVE_ADVERTISEMENT"),
                modifier = Modifier.align(Alignment.CenterVertically),
                fontSize = 18.sp,
                color = Color.White
            )
        }

        Spacer(modifier = Modifier.height(30.dp))

        // A tap first calls BillingManager.checkSubscription. The purchase starts only when its
        // callback reports 0 and at least one product has arrived, so a tap before the products
        // load does nothing.
        AnimatedButton(
            onClick = {
                BillingManager.checkSubscription {
                    // Products may not be loaded yet
                    if (it == 0 && productDetailList.isNotEmpty()) {
                        // Only the first product in the list is offered, in whatever order the
                        // billing callback delivered them.
                        BillingManager.purchaseProduct(activity, productDetailList[0])
                    }
                }
            },
            boxModifier = Modifier
                .padding(start = 20.dp, end = 20.dp)
                .fillMaxWidth(),
            colorIdPair = COLOR_ID_PAIR_YELLOW,
            contentPadding = Pair(0, 15),
            cornerPercent = Pair(25, 25)
        ) {
            // The price label comes from textSet, not from the loaded ProductDetails, so it does
            // not follow the product's actual price.
            Text(
                text = TextSet.value(textSet, "MONTH_499"),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
