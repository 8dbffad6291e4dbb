/*
 * Draws the main screen's top status bar as one row with four groups: the level label with an
 * experience bar, the diamond count, the coin count and the heart count. Weighted spacers spread
 * the groups across the width. Each group hands its tap to a callback from the caller, except the
 * heart group, which toggles local state that shows a HeartDialog. That dialog closes itself
 * before it passes the chosen HeartType to heartListener. The noRippleClickable extension at the
 * end makes a modifier clickable with no visual indication.
 */
package com.syvora.feature.main.screen

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.syvora.domain.model.AppInfo
import com.syvora.domain.model.User
import com.syvora.feature.main.MainViewModel
import com.syvora.feature.main.R
import com.syvora.feature.main.model.HeartType
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.util.nonRippleClickable
import com.syvora.util.TextSet

@Composable
fun MainUserStatusBar(
    user: User,
    appInfo: AppInfo,
    profileListener: () -> Unit,
    fashionShopListener: () -> Unit,
    coinListener: () -> Unit,
    heartListener: (HeartType) -> Unit,
    bgmListener: () -> Unit,
    isOtherScreen: Boolean,
    mainViewModel: MainViewModel
) {
    // Survives recomposition through remember but is not saved across configuration changes, so a
    // shown heart dialog is closed after, for example, a rotation.
    var showHeartDialog by remember { mutableStateOf(false) }
    // Keyed on user.language, so TextSet.get runs again only when the language changes. The result
    // is only handed to HeartDialog.
    val textSet by remember(user.language, { mutableStateOf(TextSet.get(user.language)) })
    Box(contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {

            Row(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
            ) {
                // The level label and the experience bar share one tap target, so a tap on either
                // calls profileListener.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .noRippleClickable(profileListener)
                ) {

                    Text(
                        text = "LV. " + user.level,
                        modifier = Modifier
                            .align(Alignment.CenterVertically),
                        color = colorResource(R.color.black_3E2F00),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Black,
                        fontFamily = FontProvider.font2
                    )

                    Spacer(modifier = Modifier.width(10.dp))
                    // Experience is scaled against 10000 as a full bar. For example, 2500
                    // experience gives progress 0.25, a quarter-filled bar.
                    LinearProgressIndicator(
                        progress = user.experience / 10000.0F,
                        modifier = Modifier
                            .width(30.dp)
                            .height(4.dp)
                            .align(Alignment.CenterVertically)
                            .clip(RoundedCornerShape(12.dp)),
                        color = colorResource(R.color.blue_4287f5),
                        trackColor = colorResource(R.color.gray_D9D9D9)
                    )
                }
            }

            // Each of the three weight(1F) spacers gets an equal share of the width the groups
            // leave over, which spaces them evenly.
            Spacer(modifier = Modifier.weight(1F))

            // Tapping anywhere in the diamond group, icon or number, calls fashionShopListener.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .noRippleClickable(fashionShopListener),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,

                ) {
                Image(
                    painter = painterResource(R.drawable.diamond),
                    contentDescription = null,
                    modifier = Modifier
                        .size(27.dp)
                        .align(Alignment.CenterVertically)
                )

                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = user.diamond.toString(),
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    color = colorResource(R.color.green_4ab591),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = FontProvider.font2
                )
            }

            Spacer(modifier = Modifier.weight(1F))

            // Unlike the profile and diamond groups, this group uses nonRippleClickable from the
            // quiz util package rather than the extension defined below.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .nonRippleClickable { coinListener.invoke() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,

                ) {

                Image(
                    painter = painterResource(R.drawable.coins),
                    contentDescription = null,
                    modifier = Modifier
                        .size(27.dp)
                        .align(Alignment.CenterVertically)
                )

                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = user.coin.toString(),
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    color = colorResource(R.color.yellow_ef8e00),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = FontProvider.font2
                )
            }

            Spacer(modifier = Modifier.weight(1F))
            // Taps here change only local state and never call a listener directly.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .nonRippleClickable { showHeartDialog = !showHeartDialog && !isOtherScreen },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,

                ) {
                Image(
                    painter = painterResource(R.drawable.heart),
                    contentDescription = null,
                    modifier = Modifier
                        .size(27.dp)
                        .align(Alignment.CenterVertically)
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The heart count comes from appInfo, while level, diamonds and coins come from
                // user.
                Text(
                    text = appInfo.heart.toString(),
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    color = colorResource(R.color.red_f95353),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = FontProvider.font2
                )
            }

        }
    }
    // This is an unchecked cast, so the composable must run where LocalContext is an Activity, or
    // a ClassCastException is thrown. The activity is only passed on to HeartDialog.
    val activity = LocalContext.current as Activity
    if (showHeartDialog) {
        // A dismiss request only clears the state and does not call heartListener.
        Dialog(onDismissRequest = { showHeartDialog = false }) {
            HeartDialog(
                activity,
                textSet,
                {
                    // The flag is cleared first, so the dialog leaves the composition on the next
                    // recomposition whatever heartListener then does.
                    showHeartDialog = false
                    heartListener.invoke(it)
                },
                bgmListener,
                mainViewModel
            )
        }
    }
}


/**
 * Uses composed so that remember can run inside a modifier. Each call site then keeps its own
 * MutableInteractionSource across recompositions instead of getting a new one each time.
 */
fun Modifier.noRippleClickable(
    onClick: () -> Unit
): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null, // disables ripple
        onClick = onClick
    )
}
