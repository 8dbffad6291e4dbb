/*
 * Shows a bottom panel over a dimmed screen that lets the player trade diamonds for quiz hearts
 * one at a time, then leave. HeartRefillView lays out the full-screen scrim and pushes
 * AnimatedHeartRefillContent to the bottom. The content reads and writes the caller's heart state
 * directly and reports each added heart to QuizViewModel.addHeart. Both views take the same
 * caller-owned heart state and callbacks, so the count shown here matches what the caller sees.
 * The finish button picks between the two callbacks based on whether any hearts remain.
 */
package com.syvora.feature.main.quiz

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.domain.model.User
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_BLUE
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_RED
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW
import com.syvora.util.TextSet

/**
 * Slides in a white panel with a pulsing heart, a refill button and a finish button. Its three
 * local state flags only ever move one way in this code: visible becomes true, refillBtnClicked
 * becomes true, and isEnoughDiamond becomes false. They drive the entry animation, the refill
 * button's look and the warning text.
 */
@Composable
fun AnimatedHeartRefillContent(
    textSet: Map<String, String>,
    viewModel: QuizViewModel,
    heart: MutableState<Int>,
    user: User,
    refillFinishedListener: () -> Unit,
    closeListener: () -> Unit
) {
    // Starts false so the first frame is hidden and the change to true below plays the slide-in
    // instead of showing the panel already in place.
    var visible by remember { mutableStateOf(false) }
    var refillBtnClicked by remember { mutableStateOf(false) }
    // Once set to false by a refill attempt with no diamonds, nothing here sets it back, so the
    // red warning stays for as long as this composable stays in the composition.
    var isEnoughDiamond by remember { mutableStateOf(true) }

    // The key is a constant, so this runs once when the panel enters the composition and not on
    // later recompositions.
    LaunchedEffect(true) {
        visible = true
    }


    // Enter and exit both slide by the panel's full height over 500 ms, from below and back down.
    // Nothing here sets visible back to false, so only the enter animation runs from this code.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(initialOffsetY = { it }, animationSpec = tween(durationMillis = 500)),
        exit = slideOutVertically(targetOffsetY = { it }, animationSpec = tween(durationMillis = 500))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(modifier = Modifier
                .padding(10.dp)
                .padding(top = 10.dp),
                text = TextSet.value(textSet, "WE_ARE_RUNNING_OUT_OF_HEARTS"),
                color = colorResource(id = com.syvora.feature.main.R.color.black), fontSize = 20.sp, fontWeight = FontWeight.Black,
                fontFamily = FontProvider.font2)

            // When diamonds run out, the subtitle swaps to the not-enough-diamonds text and turns
            // red.
            Text(modifier = Modifier
                .padding(10.dp),
                text = TextSet.value(textSet, if (isEnoughDiamond) "EXCHANGE_DIAMONDS_FOR_HEARTS" else "YOU_DO_NOT_HAVE_ENOUGH_DIAMONDS"),
                color = if (isEnoughDiamond) colorResource(id = com.syvora.feature.main.R.color.black) else Color.Red,
                fontSize = 17.sp,
                fontFamily = FontProvider.font2)

             val infiniteTransition = rememberInfiniteTransition()
            // Grows and shrinks the heart between 110 and 120 dp, taking one second each way, for
            // as long as the panel is shown.
            val imageSize by infiniteTransition.animateValue(
                initialValue = 110.dp,
                targetValue = 120.dp,
                typeConverter = Dp.VectorConverter,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
                    repeatMode = RepeatMode.Reverse
                ), label = ""
            )
            // The fixed 120 dp height matches the largest heart size, so the pulse does not move
            // the buttons below.
            Box(
                modifier = Modifier.height(120.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(com.syvora.feature.main.R.drawable.heart),
                    contentDescription = "Animated Heart",
                    modifier = Modifier.size(imageSize)
                )
                // Shows the heart total after the refill, not the amount added, placed 65 dp right
                // of the heart's centre. For example, going from 2 to 3 hearts shows "+ 3".
                if (refillBtnClicked) Text(modifier = Modifier.offset(x = 65.dp),
                    text = "+ "+heart.value,
                    style = TextStyle(
                        color = Color.Red,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font2,
                        textAlign = TextAlign.Center
                    ))
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Delegated with by, so the player is read when start() runs inside the click handler.
            val mediaPlayer by rememberLazyPlayer(com.syvora.quiz.R.raw.correct_answer)
            // The diamond check reads user.diamond as it was passed in, and this handler does not
            // change it.
            AnimatedButton(onClick = {
                if (user.diamond > 0) {
                    // Marked clicked even when hearts are already full, so the button turns blue
                    // and shows the refilled label without adding anything.
                    refillBtnClicked = true
                    // Caps hearts at 5. With 4 hearts a click makes 5, calls addHeart(1) and plays
                    // the sound. With 5 hearts, a click changes neither the count nor the view
                    // model.
                    if (heart.value < 5) {
                        // Updates the local state the caller shares, so the shown count changes
                        // right away and does not wait for the view model.
                        heart.value = heart.value + 1
                        viewModel.addHeart(1)
                        mediaPlayer.start()
                    }
                } else isEnoughDiamond = false
            }, boxModifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp, bottom = 5.dp), colorIdPair = if (refillBtnClicked) COLOR_ID_PAIR_BLUE else COLOR_ID_PAIR_YELLOW, cornerPercent = Pair(50, 50),
                contentPadding = Pair(0, 15)
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Before a refill, the label and the diamond icon together read as the refill
                    // offer. After a refill, the white label on the blue button confirms it.
                    Text(text = TextSet.value(textSet, if (refillBtnClicked) "ONE_HEART_REFILLED" else "REFILL_WITH"),
                        style = TextStyle(
                            color = if (refillBtnClicked) Color.White else Color.Black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontProvider.font2,
                            textAlign = TextAlign.Center
                        ))

                    if (!refillBtnClicked) {
                        Spacer(modifier = Modifier.width(5.dp))
                        Image(
                            painter = painterResource(com.syvora.feature.main.R.drawable.diamond),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                }
            }

            // Any remaining heart counts as a successful refill. With 0 hearts the panel reports a
            // close instead, so the caller can tell the two outcomes apart.
            AnimatedButton(onClick = {
                 if (heart.value > 0)
                     refillFinishedListener()
                 else
                     closeListener()
            }, boxModifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .padding(bottom = 20.dp), colorIdPair = COLOR_ID_PAIR_RED, contentPadding = Pair(0, 15), cornerPercent = Pair(50, 50)
            ) {
                Text(text = TextSet.value(textSet, "FINISH"),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font2,
                        textAlign = TextAlign.Center
                    ))
            }
        }
    }
}

/**
 * Wraps the panel in a full-screen layer and passes every argument through unchanged.
 */
@Composable
fun HeartRefillView(textSet: Map<String, String>, viewModel: QuizViewModel, heart: MutableState<Int>, user: User, refillFinishedListener: () -> Unit, closeListener: () -> Unit) {
    // The 20% black scrim takes all taps with an empty handler and no ripple, so touches do not
    // reach the screen underneath.
    Column(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(0.2f)).clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {},
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        // The weighted spacer fills all free height above the panel, which keeps the panel at the
        // bottom of the screen.
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
        AnimatedHeartRefillContent(textSet, viewModel, heart, user, refillFinishedListener, closeListener)

    }
}
