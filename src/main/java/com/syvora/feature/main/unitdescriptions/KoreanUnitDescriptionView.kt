package com.syvora.feature.main.unitdescriptions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.syvora.domain.model.UnitEntity
import com.syvora.feature.main.R
import com.syvora.feature.main.model.Pet
import com.syvora.feature.main.screen.LottieAnimationControl
import com.syvora.feature.main.screen.LongBar
import com.syvora.feature.main.util.FontProvider
import com.syvora.feature.main.util.LocalAudioPlayer
import com.syvora.feature.main.util.nonRippleClickable
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW
import com.syvora.util.TextSet

@Composable
fun KoreanUnitDescriptionView(
    unit: UnitEntity,
    textSet: Map<String, String>,
    userLanguage: String,
    quizListener: () -> Unit
) {
    // The body size starts at 18sp and the title at 20sp. Plain remember keeps them only while
    // this view stays in composition, so they return to the defaults once it leaves.
    var normalTextSize by remember { mutableStateOf(18) }
    var titleTextSize by remember { mutableStateOf(20) }
    val context = LocalContext.current
    val player = LocalAudioPlayer(context)

    // Converts the Int state to sp. The unit sections below read .value during composition, so
    // each button tap recomposes them at the new size.
    val fontSize = remember {
        derivedStateOf { normalTextSize.sp }
    }
    val titleFontSize = remember {
        derivedStateOf { titleTextSize.sp }
    }
    Box {
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // valueOf throws if unit.pet does not exactly match a Pet constant name.
            val pet = Pet.valueOf(unit.pet)
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Gomdori and Tosun get wider animations, 320dp and 300dp. Every other pet uses
                // 280dp.
                LottieAnimationControl(
                    animationResId = pet.resId,
                    play = true,
                    size = 1f,
                    width = when (pet.name) {
                        "Gomdori" -> 320.dp
                        "Tosun" -> 300.dp
                        else -> 280.dp
                    }
                ) {}
                Spacer(Modifier.height(20.dp))


                AnimatedButton(
                    onClick = quizListener,
                    modifier = Modifier.fillMaxWidth(),
                    cornerRadius = Pair(30, 30),
                    padding = Pair(0, 15),
                    animatedColor = COLOR_ID_PAIR_YELLOW,
                    content = {
                        Text(
                            text = TextSet.value(textSet, "JUMPQUIZ"),
                            modifier = Modifier.padding(vertical = 8.dp),
                            style = TextStyle(
                                color = colorResource(id = R.color.brown_7D5345),
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontProvider.font2,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                )
            }
            // The weighted spacers on both sides split the free width equally, so the title sits
            // centred between the two bars.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(30.dp, 30.dp, 30.dp, 13.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LongBar()
                Spacer(modifier = Modifier.weight(1f))
                // Falls back to an empty title when the unit has no entry for userLanguage.
                Text(
                    text = unit.title[userLanguage] ?: "",
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = FontProvider.font2,
                    color = Color.Black
                )
                Spacer(modifier = Modifier.weight(1f))
                LongBar()
            }

            //Unit components_________________________________
            when (unit.unit) {
                "Alphabet 1" -> Alphabet1(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Alphabet 2" -> Alphabet2(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Alphabet 3" -> Alphabet3(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Alphabet 4" -> Alphabet4(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Alphabet 5" -> Alphabet5(
                    textSet,
                    fontSize.value,
                    titleFontSize.value
                )

                "Unit 1" -> Unit1(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Unit 2" -> Unit2(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Unit 3" -> Unit3(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Unit 4" -> Unit4(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Unit 5" -> Unit5(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value
                )

                "Unit 6" -> Unit6(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value
                )

                "Unit 7" -> Unit7(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Unit 8" -> Unit8(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Unit 9" -> Unit9(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Unit 91" -> Unit10(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value
                )

                "Unit 92" -> Unit11(
                    textSet,
                    fontSize.value,
                    titleFontSize.value
                )
            }

            // Leaves room at the bottom so the last content can scroll above the size buttons.
            // Those take 70 + 10 + 70 dp plus 20dp bottom padding, 170dp in all. Units are picked
            // by exact string: "Unit 91" maps to Unit10 and "Unit 92" to Unit11. Any other value
            // shows only the header above this spacer.
            Spacer(Modifier.height(250.dp))
        }

        // The same tint is used for both the plus and minus icons.
        val standardColor = colorResource(R.color.blue_4287f5)
        // Declared after the scrolling column in the same Box, so it is drawn on top of it, pinned
        // to the bottom-end corner.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(20.dp, 0.dp, 20.dp, 20.dp)
        ) {
            // A 35dp corner radius on a 70dp box gives a full circle that matches the CircleShape
            // border. The 15dp padding after the border insets the icon to 40dp.
            Image(
                painter = painterResource(R.drawable.plus),
                contentDescription = null,
                modifier = Modifier
                    .size(70.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(35.dp)
                    )
                    .border(
                        width = 2.dp, // 테두리 두께
                        color = colorResource(R.color.gray_D9D9D9), // 테두리 색상
                        shape = CircleShape
                    )
                    .padding(15.dp).nonRippleClickable {
                        // Both sizes grow by 2 only while the body size is at most 26, so the
                        // largest reachable sizes are 28sp body and 30sp title (18 → 20 → … → 28).
                        if (normalTextSize <= 26) {
                            normalTextSize += 2
                            titleTextSize += 2
                        }
                    },
                colorFilter = ColorFilter.tint(standardColor)
            )
            Spacer(Modifier.height(10.dp))
            Image(
                painter = painterResource(R.drawable.minimize),
                contentDescription = null,
                modifier = Modifier
                    .size(70.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(35.dp)
                    )
                    .border(
                        width = 2.dp, // 테두리 두께
                        color = colorResource(R.color.gray_D9D9D9), // 테두리 색상
                        shape = CircleShape
                    )
                    .padding(15.dp).nonRippleClickable {
                        // Both sizes shrink by 2 only while the body size is above 16, so the
                        // smallest are 16sp body and 18sp title. Together with the plus button,
                        // the title always stays exactly 2sp larger than the body.
                        if (normalTextSize > 16) {
                            normalTextSize -= 2
                            titleTextSize -= 2
                        }
                    },
                colorFilter = ColorFilter.tint(standardColor)
            )
        }
    }
}
