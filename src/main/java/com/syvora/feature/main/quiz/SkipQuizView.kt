/*
 * Shows a bottom sheet that offers three ways out of a quiz item: pay diamonds to skip, skip it as
 * incorrect, or cancel. SkipQuizView draws a dimmed full-screen layer that swallows taps and hosts
 * AnimatedSkipContent at the bottom. That sheet slides up on first composition. Each of its
 * buttons updates the shared QuizItemConfig or asks the view model to, and then invokes
 * skipListener. All visible text is looked up by key in textSet through TextSet.value.
 */
package com.syvora.feature.main.quiz

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syvora.domain.model.User
import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.domain.model.QuizItemConfig
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_BLUE
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_RED
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW
import com.syvora.util.TextSet

/**
 * The sheet body holds a title, a status message and three full-width pill buttons. Its local
 * state lives only as long as this composable stays in composition, so re-entering the sheet
 * resets the message to the default offer.
 */
@Composable
fun AnimatedSkipContent(
    viewModel: QuizViewModel,
    user: User,
    skipListener: () -> Unit,
    config: QuizItemConfig,
    textSet: Map<String, String> = mapOf()
) {

    // Starts false and is flipped to true by the effect below, so AnimatedVisibility sees a
    // false-to-true change and plays the enter slide; starting at true would show the sheet
    // without animating it in.
    var visible by remember { mutableStateOf(false) }
    var refillBtnClicked by remember { mutableStateOf(false) }
    // Set to false after a paid skip is refused. Nothing here sets it back, so the red not-enough
    // message stays until the composable leaves composition.
    var isEnoughDiamond by remember { mutableStateOf(true) }

    // A constant key makes this effect run once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        visible = true
    }

    // An offset lambda of { it } means a full height, so the sheet starts one full height below
    // its place and rises over 500 ms. The exit spec mirrors this downward.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(initialOffsetY = { it }, animationSpec = tween(500)),
        exit = slideOutVertically(targetOffsetY = { it }, animationSpec = tween(500))
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            // The title uses the SKIP_QUIZ key. The two paddings add up, so the top inset is 20 dp
            // and the other sides are 10 dp.
            Text(
                text = TextSet.value(textSet, "SKIP_QUIZ"),
                modifier = Modifier
                    .padding(all = 10.dp)
                    .padding(top = 10.dp),
                color = colorResource(R.color.black),
                fontSize = 20.sp,
                fontWeight = FontWeight.Black,
                fontFamily = FontProvider.font2
            )
            // The key and colour switch together. The default is the SKIP_BY_DIAMONDS offer in
            // black, and after a refused paid skip it becomes the Not_enough_Diamond text in red.
            Text(
                text = TextSet.value(
                    textSet,
                    if (isEnoughDiamond) "SKIP_BY_DIAMONDS" else "Not_enough_Diamond"
                ),
                modifier = Modifier
                    .padding(all = 10.dp)
                    .padding(start = 10.dp, end = 10.dp, bottom = 20.dp),
                color = if (isEnoughDiamond) colorResource(R.color.black) else Color.Red,
                textAlign = TextAlign.Center,
                fontSize = 17.sp,
                fontFamily = FontProvider.font2
            )

            // Paid skip. The view model decides whether the user can pay, and skipListener is
            // called only when skipQuizByDiamonds returns true.
            AnimatedButton(
                onClick = {
                    if (viewModel.skipQuizByDiamonds(user, config)) {
                        skipListener()
                    } else {
                        // On refusal the sheet stays open, and this recomposes the message above
                        // into its red form.
                        isEnoughDiamond = false
                    }
                },
                boxModifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp, bottom = 5.dp),
                colorIdPair = if (refillBtnClicked) COLOR_ID_PAIR_BLUE else COLOR_ID_PAIR_YELLOW,
                contentPadding = Pair(0, 15),
                cornerPercent = Pair(50, 50),
            ) {
                diamondSkipLabelContent(textSet, refillBtnClicked)
            }

            // The skipped flag is set and an earlier paid skip's correct flag cleared before
            // skipListener runs, so whatever the listener triggers already sees the choice.
            AnimatedButton(
                onClick = {
                    config.skipped = true
                    config.isSkipAsCorrect.value = false
                    skipListener()
                },
                boxModifier = Modifier
                    .fillMaxWidth()
                    .padding(all = 10.dp),
                colorIdPair = COLOR_ID_PAIR_YELLOW,
                contentPadding = Pair(0, 15),
                cornerPercent = Pair(50, 50),
            ) {
                yellowLabelContent(textSet)
            }

            // Cancel clears the skipped flag but leaves isSkipAsCorrect as it is, then hands
            // control back through skipListener.
            AnimatedButton(
                onClick = {
                    config.skipped = false
                    skipListener()
                },
                boxModifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp, bottom = 30.dp)
                    .padding(horizontal = 10.dp),
                colorIdPair = COLOR_ID_PAIR_RED,
                contentPadding = Pair(0, 15),
                cornerPercent = Pair(50, 50),
            ) {
                redLabelContent(textSet)
            }

        }
    }
}


/**
 * A full-screen overlay that dims what lies behind it at 20% black alpha and places the animated
 * skip sheet at its bottom edge.
 */
@Composable
fun SkipQuizView(
    viewModel: QuizViewModel,
    user: User,
    skipListener: () -> Unit,
    config: QuizItemConfig,
    textSet: Map<String, String> = mapOf()
) {
    // The clickable has an empty handler and no indication. It consumes taps on the dimmed area,
    // so they do not reach the content underneath and show no ripple.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Color.Black.copy(alpha = .2f)
            ) // Semi-transparent overlay
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Consume touch events
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The weighted spacer takes all the height the sheet does not use. This pushes the sheet
        // to the bottom even though the column asks for centred arrangement.
        Spacer(modifier = Modifier.weight(1f))
        // The same arguments pass straight through. The overlay itself keeps no state.
        AnimatedSkipContent(viewModel, user, skipListener, config, textSet)
    }
}

// Diamond button label: the skip offer with a diamond icon, which goes once the button is used.
@Composable
fun diamondSkipLabelContent(textSet: Map<String, String>, refillBtnClicked: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = TextSet.value(textSet, "USE_DIAMOND_TO_SKIP"),
            color = if (refillBtnClicked) Color.White else Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontProvider.font2
        )
        if (!refillBtnClicked) {
            Spacer(modifier = Modifier.width(5.dp))
            Image(
                painter = painterResource(R.drawable.diamond),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }
    }
}

/**
 * Label for the skip-as-incorrect button: black bold text on the yellow pill, from the
 * SKIP_AS_INCORRECT key.
 */
@Composable
fun yellowLabelContent(textSet: Map<String, String>) {
    Text(
        text = TextSet.value(textSet, "SKIP_AS_INCORRECT"),
        color = Color.Black,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontProvider.font2
    )
}

/**
 * Label for the cancel button: white text from the CANCEL key, so it stays readable on the red
 * pill.
 */
@Composable
fun redLabelContent(textSet: Map<String, String>) {
    Text(
        text = TextSet.value(textSet, "CANCEL"),
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontProvider.font2
    )
}
