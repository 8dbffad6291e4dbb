/*
 * Draws a unit card and the two-layer button it uses. UnitBox shows the unit's title and
 * description, picked by the user's language, next to a small blue button that calls
 * grammarListener. UnitButton places a Material Button over a plain Box of the same size inside
 * one parent Box. Each Pair argument splits one setting between those two layers.
 */
package com.syvora.feature.main.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.syvora.domain.model.UnitEntity
import com.syvora.domain.model.User
import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.component.ANIMATE_MAXY_BIG
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_BLUE
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_WHITE
import com.syvora.quiz.ui.util.pressClickEffect

@Composable
fun UnitBox(user: User, selectUnit: UnitEntity, grammarListener: () -> Unit) {

    Box(
        modifier = Modifier
            .padding(10.dp)
    ) {
        // Slightly taller, darker layer behind the row forms its bottom edge
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(125.dp)
                .background(
                    colorResource(id = R.color.yellow_E7AB12),
                    shape = RoundedCornerShape(35.dp)
                ),
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .background(
                    colorResource(id = R.color.yellow_FFD139),
                    shape = RoundedCornerShape(35.dp)
                )
                .padding(25.dp, 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button's fixed 45dp is measured first, and the leftover width is split 3 to 0.1
            // with the spacer. On a 300dp row, minus 50dp padding and the button, 205dp remain, so
            // the text gets about 198dp and the gap about 7dp.
            Column(
                modifier = Modifier
                    .weight(3f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is looked up by user.language. With no entry for that key, orEmpty
                // gives an empty string instead of null, so the Text still renders, just blank.
                val title = selectUnit.title[user.language].orEmpty()
                Text(
                    text = title,
                    color = Color(0xFF3E2F00),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 20.sp,
                    fontFamily = FontProvider.font2,
                    modifier = Modifier
                        .align(Alignment.Start)
                )

                Spacer(modifier = Modifier.height(5.dp))

                val description = selectUnit.description[user.language].orEmpty()
                // Long descriptions stop at five lines and end with an ellipsis.
                Text(
                    text = description,
                    color = Color(0xFF3E2F00),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                    fontFamily = FontProvider.font2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5,
                    modifier = Modifier
                        .align(Alignment.Start)
                )
            }

            Spacer(modifier = Modifier.weight(0.1f))

            // No content is passed, so the button shows only its colours. Both corner percents are
            // 35, and -12f replaces the ANIMATE_MAXY_BIG default for pressClickEffect.
            UnitButton(
                onClick =  { grammarListener() },
                width = 45.dp,
                height = 40.dp,
                colorIdPair = COLOR_ID_PAIR_BLUE,
                contentPadding = Pair(0,0),
                cornerPercent = Pair(35,35),
                animateMaxY = -12f
            ) {
            }
        }
    }
}

/**
 * colorIdPair.first colours the button and .second the Box behind it. contentPadding is horizontal
 * then vertical dp, so the default Pair(0, 10) gives 0dp at the sides and 10dp top and bottom.
 * cornerPercent.first rounds the button and .second the Box, each as a percentage of the shape's
 * shorter side.
 */
@Composable
fun UnitButton(
    onClick: () -> Unit = {},
    width: Dp,
    height: Dp,
    boxModifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    colorIdPair: Pair<Int, Int> = COLOR_ID_PAIR_WHITE,
    contentPadding: Pair<Int, Int> = Pair(0, 10),
    cornerPercent: Pair<Int, Int> = Pair(30,40),
    animateMaxY: Float = ANIMATE_MAXY_BIG,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    val color    = colorResource(id = colorIdPair.first)
    // The disabled state reuses the button colour at half opacity instead of reading a second
    // resource.
    val colorDis = color.copy(alpha = 0.5f)
    Box(modifier = Modifier) {
        // zIndex(1f) keeps the button above the Box declared after it. Without it, that Box would
        // paint over the button, because Box children draw in declaration order.
        Button(
            onClick = onClick,
            modifier = buttonModifier
                .size(width, height)
                .pressClickEffect(animateMaxY).zIndex(1f),
            enabled = enabled,
            shape = RoundedCornerShape(cornerPercent.first),
            colors = ButtonDefaults.buttonColors(
                containerColor = color,
                disabledContainerColor = colorDis
            ),
            contentPadding = PaddingValues(contentPadding.first.dp, contentPadding.second.dp)
        ) {
            content()
        }

        // This Box has the same size and top-start position as the button and lies beneath it.
        // When disabled it turns transparent, so only the faded button shows.
        Box(
            modifier = boxModifier
                .size(width, height)
                .clip(RoundedCornerShape(cornerPercent.second))
                .background(
                    if (enabled) colorResource(id = colorIdPair.second)
                    else Color.Transparent
                )
        )
    }


}
