/*
 * Shows the entry screen for a unit's jump quiz: a white full-screen panel that slides up from the
 * bottom, with a close button, a centred title, the unit's pet animation, a start button and a
 * caption naming the unit. A single remembered MutableTransitionState drives the slide. Closing
 * flips it to hidden, waits, then calls backListener. Start calls quizListener at once with no
 * slide-out. All visible strings come from textSet by key through TextSet.value.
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syvora.domain.model.UnitEntity
import com.syvora.feature.main.R
import com.syvora.feature.main.model.Pet
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.util.nonRippleClickable
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW
import com.syvora.quiz.ui.view.LottieAnimationControl
import com.syvora.util.TextSet

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun JumpQuizScreen(
    userLanguage: String,
    textSet: Map<String, String>,
    backListener: () -> Unit,
    quizListener: () -> Unit,
    unit: UnitEntity,
) {
    // Created hidden with target visible, so the panel animates in on first composition. remember
    // keeps this one state across recompositions, so the entry slide does not replay.
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    // The scope belongs to this composition, so a pending close delay is cancelled if the screen
    // leaves composition first.
    val scope = rememberCoroutineScope()

    // Both offsets return the full content height. For an 800 px tall panel, entry starts 800 px
    // below and slides to 0 in 200 ms, and exit reverses it.
    AnimatedVisibility(
        modifier = Modifier.fillMaxSize(),
        visibleState = visibleState,
        enter = slideInVertically(
            animationSpec = tween(200, easing = LinearEasing),
            initialOffsetY = { it }
        ),
        exit = slideOutVertically(
            animationSpec = tween(200, easing = LinearEasing),
            targetOffsetY = { it }
        )
    ) {
        // unit.pet is matched by name against Pet, and the result sets the animation resource and
        // its size below.
        val pet = Pet.valueOf(unit.pet)
        Column(
            modifier = Modifier.fillMaxSize().background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(10.dp))

            Box(
                modifier = Modifier.fillMaxWidth().background(color = Color.White),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 5.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier.nonRippleClickable {
                            // Launched in a coroutine because delay suspends and cannot run
                            // directly inside the click lambda.
                            scope.launch {
                                visibleState.targetState = false
                                // Waits 500 ms, longer than the 200 ms exit slide, so the
                                // slide-out finishes before backListener navigates away.
                                delay(500)
                                backListener.invoke()
                            }
                        },
                        colorFilter = ColorFilter.tint(Color.Black)
                    )

                    // The weighted spacer takes the rest of the row, keeping the close icon pinned
                    // to the start edge.
                    Spacer(modifier = Modifier.weight(1f))
                }

                // The Box stacks this text over the full-width row and centres it, so the title
                // sits in the middle of the screen whatever the icon's width.
                Text(
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                    text = TextSet.value(textSet, "JUMPQUIZ"),
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Black,
                    color = colorResource(R.color.gray_968E87),
                    fontSize = 21.sp,
                    fontFamily = FontProvider.font1
                )
            }

            Divider(modifier = Modifier.fillMaxWidth(), color = Color.LightGray, thickness = 3.dp)

            // This spacer and the one at the end of the column both have weight 1f, so the space
            // left over is split equally and the content block is centred vertically between the
            // divider and the bottom.
            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The size depends on the pet's name: 320 dp for Gomdori, 300 dp for Tosun and 280
                // dp for any other pet.
                LottieAnimationControl(
                    pet.resId,
                    true,
                    1f,
                    if (pet.name == "Gomdori") 320.dp else (if (pet.name == "Tosun") 300.dp else 280.dp)
                )

                Spacer(modifier = Modifier.height(20.dp))

                // quizListener is passed straight through, so starting the quiz skips the
                // slide-out that closing performs.
                AnimatedButton(
                    onClick = quizListener,
                    boxModifier = Modifier.fillMaxWidth(),
                    colorIdPair = COLOR_ID_PAIR_YELLOW,
                    contentPadding = Pair(0, 15),
                    cornerPercent = Pair(30, 30)
                ) {
                    Text(
                        modifier = Modifier.padding(vertical = 8.dp),
                        text = TextSet.value(textSet, "START"),
                        style = TextStyle(
                            color = colorResource(R.color.brown_BE5909),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontProvider.font2,
                            textAlign = TextAlign.Center
                        )
                    )
                }

                // The title is looked up with userLanguage as the key and appended after the
                // JUMPQUIZFOR text and a single space.
                Text(
                    modifier = Modifier.padding(horizontal = 10.dp)
                        .padding(top = 20.dp, bottom = 5.dp)
                        .fillMaxWidth(),
                    text = TextSet.value(textSet, "JUMPQUIZFOR") + " " + unit.title[userLanguage],
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Black,
                    fontSize = 22.sp,
                    color = Color.Black,
                    fontFamily = FontProvider.font2
                )

                Text(
                    modifier = Modifier.padding(horizontal = 5.dp).fillMaxWidth(),
                    text = TextSet.value(textSet, "JUMPQUIZDESCRIPTION"),
                    textAlign = TextAlign.Center,
                    color = colorResource(R.color.gray_968E87),
                    fontSize = 18.sp,
                    fontFamily = FontProvider.font2
                )
            }

            // Pairs with the weighted spacer above the content to keep it centred.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
