/*
 * Draws the intro's opening screen: a circular splash image, the title, a tagline and a full-width
 * start button, stacked in one centred column. Free vertical space goes to three weighted spacers,
 * so the content floats in the middle and the button sits lower. Only the button label comes from
 * the text map; the title and tagline are fixed strings. Tapping the button calls the caller's
 * listener directly, with no state of its own.
 */
package com.syvora.feature.main.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_WHITE

@Composable
fun IntroMainContent(updateStateListener: () -> Unit, textSet: Map<String, String>) {
    // spacedBy puts a 10dp gap between every pair of children, spacers included.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weights 1, 2 and 1 split the leftover height in that ratio: with 400dp spare, this
        // spacer gets 100dp, the middle one 200dp and the bottom one 100dp.
        Spacer(modifier = Modifier.weight(1f))

        // clip after size crops the 250dp square image to a circle.
        Image(
            painter = painterResource(R.drawable.img_splash),
            contentDescription = null,
            modifier = Modifier
                .size(250.dp)
                .clip(CircleShape)
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = "SyvoRa",
            fontSize =  50.sp,
            color = Color.Black,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = FontProvider.font2,
        )
        Text(
            text = "Let's start SyvoRa smartly!",
            fontSize = 20.sp,
            color = Color.Black,
            textAlign = TextAlign.Center,
            fontFamily = FontProvider.font2,
        )
        Spacer(modifier = Modifier.weight(2f))
        // Padding comes before fillMaxWidth, so the button spans the full width less 20dp on each
        // side.
        val buttonModifier = Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth()
        // The click goes straight to updateStateListener, so whatever screen change follows is
        // decided by the caller.
        AnimatedButton(
            onClick = updateStateListener,
            boxModifier = buttonModifier,
            colorIdPair = COLOR_ID_PAIR_WHITE,
            contentPadding = 0 to 15,
            cornerPercent = 25 to 25,
        ) {
            StartButtonText(textSet = textSet)
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}
