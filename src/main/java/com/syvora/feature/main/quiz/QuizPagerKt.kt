package com.syvora.feature.main.quiz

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
import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider

// Experience row: an icon, an "Exp" label, a progress bar and an "n/100" readout
// drawn over the bar.
@Composable
fun ExpRow(progress: Float) {

    Row(
        modifier = Modifier
            .border(2.dp, colorResource(R.color.gray_CACACA), RoundedCornerShape(25.dp))
            .height(80.dp)
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The two paddings add up, giving 5dp on three sides and 15dp at the end.
        Image(
            painter = painterResource(id = R.drawable.exp),
            contentDescription = null,
            modifier = Modifier
                .padding(5.dp)
                .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                .size(50.dp)

        )

        Column(
            modifier = Modifier
                .padding(end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Paired with the bottom spacer, this splits the Column's spare height so the label
            // and bar sit vertically centred.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = "Exp",
                fontSize = 18.sp,
                fontFamily = FontProvider.font2,
                fontWeight = FontWeight.Black,
                color = Color.Black
            )

            Spacer(modifier = Modifier.height(10.dp))

            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Weight lets the bar take all of the row's width. The clip rounds the ends of
                    // both track and fill.
                    LinearProgressIndicator(
                        progress = progress,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f)
                            .height(20.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        color = colorResource(id = R.color.yellow_F2B13E),
                        trackColor = Color.LightGray
                    )
                }

                // Drawn after the bar in the same Box, so the text lies on top of it. The -2dp
                // offset nudges it up to sit within the 20dp bar.
                Row(
                    modifier = Modifier.offset(y = (-2).dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This spacer and the one after the text share the leftover width equally,
                    // which centres the readout across the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // Truncates toward zero, so a progress of 0.456 reads "45/100". Progress is
                    // taken as a 0–1 fraction, and the readout is not clamped, so 1.2 would read
                    // "120/100".
                    Text(
                        text = "${(100 * progress).toInt()}/100",
                        fontSize = 15.sp,
                        fontFamily = FontProvider.font2,
                        fontWeight = FontWeight.Bold,
                        color = Color.White,
                        modifier = Modifier
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
