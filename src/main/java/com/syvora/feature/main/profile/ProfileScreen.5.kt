package com.syvora.feature.main.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.domain.model.User
import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider
import com.syvora.util.TextSet

// Step and experience progress rows of the profile.
@Composable
fun ProgressSection(
    user: User,
    textSet: Map<String, String>
) {
    /* Progress Section */
    Text(
        text = TextSet.value(textSet, "PROGRESS"),
        modifier = Modifier
            .padding(horizontal = 5.dp),
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontProvider.font2
    )
    Spacer(
        modifier = Modifier.height(10.dp)
    )
    // Only the "kr" entry is read. When that key is missing, the row shows 0 steps and an empty
    // bar.
    val stepProgress = user.stepProgress.get("kr") ?: 0
    /* Step Progress */
    Row (
        modifier = Modifier
            .border(
                width = 2.dp,
                color = colorResource(R.color.gray_CACACA),
                shape = RoundedCornerShape(25.dp)
            )
            .height(100.dp)
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(R.drawable.trophy),
            contentDescription = null,
            modifier = Modifier
                .padding(5.dp)
                .size(size = 70.dp)
        )
        Column(
            modifier = Modifier.padding(end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This spacer and the weighted spacer at the end split the leftover height of the
            // 100dp row. Together they center the title and bar vertically.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = TextSet.value(textSet, "STEPS"),
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Black,
                fontFamily = FontProvider.font2
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The Box stacks its children, and later children are drawn on top. The label row must
            // stay after the bar row so the text stays visible over the bar.
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                Row (
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Steps are measured against a goal of 200. For example, 50 steps gives a
                    // progress of 0.25. A count above 200 produces a value above 1, while the
                    // label still shows the raw count.
                    LinearProgressIndicator(
                        progress = stepProgress / 200f,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f)
                            .height(24.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        color = Color(0xFF557FF1),
                        trackColor = Color.LightGray,
                    )
                }
                // Count label drawn on top of the progress bar
                Row (
                    modifier = Modifier.offset(y = (-2).dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The equal-weight spacers on both sides center the count label horizontally.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "${stepProgress}/200",
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font2
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }
    Spacer(
        modifier = Modifier.height(10.dp)
    )
    /* Level progress */
    Row (
        modifier = Modifier
            .border(
                width = 2.dp,
                color = colorResource(R.color.gray_CACACA),
                shape = RoundedCornerShape(25.dp)
            )
            .height(100.dp)
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(R.drawable.exp),
            contentDescription = null,
            modifier = Modifier
                .padding(5.dp)
                .size(size = 70.dp)
        )
        Column(
            modifier = Modifier.padding(end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This spacer and the weighted spacer at the end split the leftover height of the
            // 100dp row. Together they center the title and bar vertically.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = "Exp",
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Black,
                fontFamily = FontProvider.font2
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The Box stacks its children, and later children are drawn on top. The label row must
            // stay after the bar row so the text stays visible over the bar.
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                Row (
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Experience is measured against 10000. For example, 2500 experience gives a
                    // progress of 0.25.
                    LinearProgressIndicator(
                        progress = user.experience / 10000f,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f)
                            .height(24.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        color = Color(0xFF557FF1),
                        trackColor = Color.LightGray,
                    )
                }
                // Level label drawn on top of the progress bar
                Row (
                    modifier = Modifier.offset(y = (-2).dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The equal-weight spacers on both sides center the level label horizontally.
                    Spacer(modifier = Modifier.weight(1f))
                    // The label and the bar share the 10000 scale. At 2500 experience the label
                    // reads 25 of 100 and the bar fills a quarter.
                    Text(
                        text = "${user.experience / 100}/100",
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font2
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
