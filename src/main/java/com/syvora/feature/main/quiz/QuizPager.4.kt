package com.syvora.feature.main.quiz

import android.media.MediaPlayer
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider

/*
 * Coin-result composables: show a coin with its animated amount and play a sound.
 */

@Composable
fun QuizCoinResult(showAnimation: Boolean, coin: String) {
    val context = LocalContext.current
    // Creating the player is put off until the effect below first calls start or pause, so it
    // happens after composition rather than during it.
    val mediaPlayer by lazy {
        MediaPlayer.create(context, R.raw.success).apply {
            isLooping = false
            setVolume(0.5f, 0.5f)
        }
    }

    // This effect re-runs only when showAnimation changes. True plays the success sound once (no
    // looping) at half volume, and false pauses it.
    LaunchedEffect(showAnimation) {
        if (showAnimation) {
            mediaPlayer.start()
        } else {
            mediaPlayer.pause()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Coin Icon
        Image(
            painter = painterResource(id = R.drawable.coin_2),
            contentDescription = null,
            modifier = Modifier.size(180.dp)
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Animated Coin Count
        AnimatedVisibility(
            visible = showAnimation,
            enter = scaleIn(animationSpec = tween(500))
        ) {
            // The amount is shown as given, after a "+ " prefix: "600" appears as "+ 600". It
            // scales in over 500 ms whenever showAnimation turns true.
            Text(
                text = "+ $coin",
                color = colorResource(id = R.color.yellow_E2792E),
                fontSize = 40.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontProvider.font2
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // "Coins" label
        Text(
            text = "Coins",
            color = colorResource(id = R.color.gray_968E87),
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontProvider.font2
        )
    }

}

@Preview(showBackground = true)
@Composable
fun QuizCoinResultPreview() {
    // Passing true lets the preview show the amount text, which is hidden while showAnimation is
    // false.
    QuizCoinResult(true, "600")
}
