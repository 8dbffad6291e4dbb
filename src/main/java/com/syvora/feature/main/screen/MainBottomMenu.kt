/*
 * Draws a bottom bar pinned to the bottom-left of a parent Box, with two round 70dp icon buttons:
 * settings on the left and sound on the right, pushed apart by a weighted spacer. The sound icon
 * shows volume only when bgmStatus is PLAY, otherwise mute. Taps go straight to the caller's
 * lambdas and nothing is remembered here, so the caller must pass a new bgmStatus for the icon to
 * change.
 */
package com.syvora.feature.main.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.syvora.feature.main.R
import com.syvora.feature.main.model.BgmStatus
import com.syvora.quiz.ui.util.nonRippleClickable

/**
 * The BoxScope receiver supplies align(Alignment.BottomStart), so this can only be called inside a
 * Box.
 */
@Composable
fun BoxScope.MainBottomMenu(
    settingListener: () -> Unit,
    soundListener: () -> Unit,
    bgmStatus: BgmStatus
) {
    // Both buttons share this white fill and the blue icon tint below.
    val bg = Color.White
    val blueColor = colorResource(id = R.color.blue_4287f5)

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomStart)
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
    ) {
        // A 35dp corner radius is half of the 70dp size, so the fill is a circle matching the
        // CircleShape border. Because the 15dp padding comes before the click modifier, taps
        // register only on the inner 40dp area.
        Image(
            painter = painterResource(id = R.drawable.ic_setting),
            modifier = Modifier
                .size(70.dp)
                .background(bg, RoundedCornerShape(35.dp))
                .border(2.dp, colorResource(id = R.color.gray_D9D9D9), CircleShape)
                .padding(15.dp)
                .nonRippleClickable { settingListener() },
            contentDescription = null,
            colorFilter = ColorFilter.tint(blueColor)
        )

        // The weight takes all leftover width, so the sound button sits at the right edge despite
        // Arrangement.Start.
        Spacer(modifier = Modifier.weight(1f))

        // The 10dp and 5dp insets add up to 15dp, the same as the settings icon, so both icons
        // draw at 40dp.
        Image(
            painter = painterResource(
                id = if (bgmStatus == BgmStatus.PLAY)
                    R.drawable.volume else R.drawable.mute
            ),
            modifier = Modifier
                .size(70.dp)
                .background(bg, RoundedCornerShape(35.dp))
                .border(2.dp, colorResource(id = R.color.gray_D9D9D9), CircleShape)
                .padding(10.dp)
                .nonRippleClickable { soundListener() }
                .padding(5.dp)
                .nonRippleClickable { soundListener() },
            contentDescription = null,
            colorFilter = ColorFilter.tint(blueColor)
        )
    }
}
