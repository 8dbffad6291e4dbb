/*
 * Draws a quiz step card made of two stacked rounded layers: a darker blue backdrop and a lighter
 * blue column on top of it. The column shows the step's title in the user's language, its coin
 * reward, a fixed experience line and a start button. All data arrives as parameters and nothing
 * is remembered between recompositions. Clicking the button passes the same step back through
 * clickListener, so the caller decides what starting does.
 */
package com.syvora.feature.main.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syvora.domain.model.Step
import com.syvora.domain.model.User
import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW
import com.syvora.util.TextSet

@Composable
fun QuizDialog(
    step: Step,
    user: User,
    textSet: Map<String, String>,
    clickListener: ((Step) -> Unit)
) {
    // Box stacks its children at the top-start, so the column is drawn over the backdrop.
    Box {
        // Background comes before padding, so it covers the padded area: 30 + 260 + 39 = 329 dp,
        // against 319 dp for the column, leaving a 10 dp blue strip visible below it.
        Box(
            modifier = Modifier
                .background(color = colorResource(R.color.blue_384EAF), shape = RoundedCornerShape(30.dp))
                .padding(top = 30.dp, bottom = 39.dp)
                .height(260.dp)
                .fillMaxWidth()
        )
        Column(
            modifier = Modifier
                .background(color = colorResource(R.color.blue_557FF1), shape = RoundedCornerShape(30.dp))
                .padding(top = 30.dp, bottom = 39.dp)
                .height(250.dp)
        ) {
            // Paired with the equal-weight spacer at the end, this splits the leftover height
            // evenly so the content sits vertically centred; if the content outgrows 250 dp, both
            // spacers shrink to zero.
            Spacer(modifier = Modifier.weight(1f))
            // A language missing from step.title gives an empty label rather than a crash. The
            // first padding is an outer margin outside the yellow background and the second is
            // inner space around the text.
            Text(
                text = step.title[user.language] ?: "",
                modifier = Modifier
                    .padding(horizontal = 30.dp)
                    .background(color = colorResource(R.color.yellow_FFD139), shape = RoundedCornerShape(12.dp))
                    .padding(20.dp)
                    .align(Alignment.CenterHorizontally),
                color = colorResource(R.color.brown_BE5909),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontProvider.font1,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The coin count is interpolated directly, so a step with coin 50 reads "+ 50 Coins".
            Text(
                text = "+ ${step.coin} Coins",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = colorResource(R.color.white),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontProvider.font2
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "+ 1000 Exp",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = colorResource(R.color.white),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontProvider.font2
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The lambda captures the step this card renders, so the listener always gets the step
            // that is on screen.
            AnimatedButton(
                onClick = { clickListener(step)},
                colorIdPair = COLOR_ID_PAIR_YELLOW,
                cornerPercent = 25 to 25,
                contentPadding = 0 to 15,
                boxModifier = Modifier
                    .padding(horizontal = 30.dp).fillMaxWidth()
            ) {
                // The label comes from TextSet.value with the key START looked up against textSet.
                Text(
                    text  = TextSet.value(textSet, "START"),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = TextStyle(
                        textAlign = TextAlign.Center,
                        color = colorResource(R.color.brown_BE5909),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font1
                    )
                )
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
