/*
 * Draws the rows of a learning path: a unit header and the step buttons beneath it. The unit
 * header has a tappable pet animation and a title between two gray bars. Step buttons are ovals
 * that zigzag sideways by index. Each step reads the user's progress and score list for the
 * learning language to pick a locked or open look and a star count. The step that matches the
 * passed selection also shows a bobbing speech bubble with its title. Taps are only reported
 * through the listener callbacks, so the caller must pass the new selection back in.
 */
package com.syvora.feature.main.screen

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.syvora.domain.model.Step
import com.syvora.domain.model.UnitEntity
import com.syvora.domain.model.User
import com.syvora.feature.main.R
import com.syvora.feature.main.model.Pet
import com.syvora.feature.main.util.FontProvider
import com.syvora.feature.main.util.OvalShape
import com.syvora.quiz.ui.util.nonRippleClickable
import com.syvora.quiz.ui.util.pressClickEffect
import com.smarttoolfactory.bubble.ArrowAlignment
import com.smarttoolfactory.bubble.ArrowShape
import com.smarttoolfactory.bubble.BubbleCornerRadius
import com.smarttoolfactory.bubble.BubbleState
import com.smarttoolfactory.bubble.bubble
import com.syvora.quiz.ui.view.LottieAnimationControl
import kotlinx.coroutines.delay

@Composable
fun UnitItem(user: User, unit: UnitEntity, selectListener: () -> Unit, selectUnit: UnitEntity) {
    // unit.pet must match a Pet entry's name exactly; that entry supplies the animation resource
    // here and the step colors below.
    val pet = Pet.valueOf(unit.pet)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Tapping the pet selects the unit (its jump quiz).
        Box (modifier = Modifier.nonRippleClickable { selectListener() }) {
            // Animation size is chosen by comparing the pet's name as a string: Gomdori gets
            // 250dp, Tosun 230dp and every other pet 200dp.
            LottieAnimationControl(pet.resId, true, 1f, (if(pet.name == "Gomdori") 250 else if (pet.name == "Tosun") 230 else 200).dp)
        }


        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, top = 30.dp, end = 30.dp, bottom = 13.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            LongBar()

            // Together with the matching spacer after the title, equal weights split the leftover
            // width, which keeps the title centered between the two fixed 100dp bars.
            Spacer(modifier = Modifier.weight(1f))

            // The title is looked up by the user's interface language, not the learning language;
            // a missing entry renders as empty text.
            Text(
                unit.title[user.language] ?: "",
                color = Color.Black,
                fontSize = 19.sp,
                fontWeight = FontWeight.Black,
                fontFamily = FontProvider.font2
            )

            Spacer(modifier = Modifier.weight(1f))

            LongBar()
        }
    }
}

/**
 * Fixed 5dp by 100dp gray bar with no state, used to flank the unit title.
 */
@Composable
fun LongBar() {
    Box(
        modifier = Modifier
            .height(5.dp)
            .width(100.dp)
            .background(colorResource(R.color.gray_D9D9D9))
    )
}


@Composable
fun StepItem(index: Int, user: User, step: Step, unit: UnitEntity, selectStep: Step, selectListener: (Step) -> Unit) {
    // Progress is read per learning language; with no entry it counts as 0, so only steps numbered
    // 0 or below open.
    val progress = user.stepProgress[user.learningLanguage] ?: 0
    var stepState = "close"
    var stepStateResId = R.drawable.lock
    // A step is open once progress reaches its number, so progress 3 opens steps 0 through 3 and
    // leaves step 4 locked.
    if (progress >= (step.stepNumber)) {
        stepState = "open"
        stepStateResId = R.drawable.pawprint
    }
    // Horizontal shift in dp that produces the zigzag; the star row below reuses it so the stars
    // stay under the button.
    val offsetX = getStepOffset(index)
    val offsetY = remember { mutableStateOf(0.dp) }
    // Each change to offsetY glides over 1000ms, matching the delays in the loop below.
    val animatedOffsetY by animateDpAsState(targetValue = offsetY.value,  animationSpec = tween(durationMillis = 1000), label = "")

    // Keyed on Unit, so it starts once when the item enters composition and is cancelled when it
    // leaves, which is what ends the endless loop. It first moves from 0 to -70dp, then swings
    // between -80dp and -70dp each second. It runs for every step, but only the selected one shows
    // the bubble that uses the offset.
    LaunchedEffect (Unit){
        offsetY.value = -70.dp
        delay(1000)
        while (true) {
            offsetY.value = -80.dp
            delay(1000)
            offsetY.value = -70.dp
            delay(1000)
        }
    }

    Column (
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box (
            modifier = Modifier
                .wrapContentSize()
                .offset(offsetX.dp, 0.dp)
                .padding(top = 10.dp),
        ) {
            val pet = Pet.valueOf(unit.pet)
            // Locked steps ignore the pet and use two fixed gray colors.
            val backgroundColor = colorResource(if(stepState == "open") pet.backgroundColor else R.color.step_close_bg_1)
            val shadowColor = colorResource(if(stepState == "open") pet.shadowColor else R.color.step_close_bg_2)
            val colors = ButtonDefaults.buttonColors(
                containerColor = backgroundColor
            )

            // The button sits above the shadow oval because of zIndex 1f; without it the
            // later-declared shadow Box would cover it.
            Button(
                onClick = {
                    selectListener(step)
                },
                modifier = Modifier
                    .size(105.dp, 85.dp)
                    .pressClickEffect()
                    .zIndex(1f)
                    .align(Alignment.Center),
                shape = OvalShape(),
                colors = colors,
            ) {
                // The lock or paw-print drawable id is loaded through Coil as the button icon.
                AsyncImage(
                    model = ImageRequest
                        .Builder(LocalContext.current)
                        .data(data = stepStateResId)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(55.dp),
                    contentScale = ContentScale.Crop
                )
            }

            // The shadow oval has the same size and center as the button and is drawn beneath it.
            Box (
                modifier = Modifier
                    .size(105.dp, 85.dp)
                    .clip(OvalShape())
                    .align(Alignment.Center)
                    .background(color = shadowColor)
            )

            // Selection is matched by stepNumber only, not by object equality.
            if(selectStep.stepNumber == step.stepNumber) {
                Row(
                    modifier = Modifier
                        .zIndex(1f)
                        .offset(0.dp, animatedOffsetY)
                    ,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // The equal-weight spacers on both sides center the bubble horizontally.
                    Spacer(Modifier.weight(1f))

                    val state = BubbleState(
                        cornerRadius = BubbleCornerRadius(35.dp, 35.dp, 35.dp, 35.dp),
                        arrowAlignment = ArrowAlignment.BottomCenter,
                        arrowShape = ArrowShape.FullTriangle
                    )

                    // widthIn caps the bubble at 250dp, so long titles wrap instead of widening
                    // it.
                    Box(
                        modifier = Modifier
                            .bubble(
                                bubbleState = state,
                                color = Color.White,
                                border = BorderStroke(3.dp, colorResource(R.color.gray_CACACA))
                            )
                            .padding(top = 20.dp, bottom = 20.dp)
                            .widthIn(min = 50.dp, max = 250.dp)
                        ,
                        ) {

                        Text(
                            step.title[user.language] ?: "",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(start = 20.dp, end = 20.dp),
                            color = colorResource(R.color.black),
                            fontSize = 16.sp,
                            fontFamily = FontProvider.font2
                        )
                    }

                    Spacer(Modifier.weight(1f))
                }
            }

        }

        Spacer(
            modifier = Modifier
                .height(5.dp)
        )

        // Scores are indexed by stepNumber, so the size check keeps the lookup in bounds; a list
        // of size 3 covers steps 0 to 2 and shows no stars for later steps.
        val stepScoreList = user.stepScores[user.learningLanguage] ?: emptyList()
        if(stepScoreList.size > step.stepNumber) {
            val correctRate = stepScoreList[step.stepNumber]
            // Thresholds give, for example, 950 three stars, 750 two, 520 one and 499 none.
            val starCount = when {
                correctRate >= 900 -> 3
                correctRate >= 700 -> 2
                correctRate >= 500 -> 1
                else -> 0
            }

            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .offset(offsetX.dp, 0.dp)
                ,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // 빨간색 별 그리기
                repeat(starCount) {
                    Image(
                        painter = painterResource(id = R.drawable.star),
                        contentDescription = null,
                        modifier = Modifier.size(25.dp),
                        colorFilter = ColorFilter.tint(colorResource(R.color.red_EB2A50))
                    )
                }
                // 빈 별 그리기
                repeat(3 - starCount) {
                    Image(
                        painter = painterResource(id = R.drawable.star_unfilled),
                        contentDescription = null,
                        modifier = Modifier.size(25.dp)
                    )
                }
            }
        }

    }
}


/**
 * Odd indices 1 to 13 shift right by 60, even indices 2 to 14 shift left by 60. Index 0 and
 * anything past 14, such as 16, stay centered.
 */
private fun getStepOffset (index: Int) : Int {
    return when(index) {
        1, 3, 5, 7, 9, 11, 13 -> 60
        2, 4, 6, 8, 10, 12, 14 -> -60
        else -> 0
    }
}

@Composable
fun UnitItemPreview() {

}
