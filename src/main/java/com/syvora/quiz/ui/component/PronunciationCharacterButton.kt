/*
 * Draws a square, screen-relative pronunciation button that wraps AnimatedButton around a large
 * bold character label. The caller's clickable and yellowBtn flags choose the colour pair, the
 * text colour, whether the Box reacts to taps and whether a sound icon shows in the corner.
 */
package com.syvora.quiz.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.quiz.R

@Composable
fun PronunciationCharacterButton(
    text:String,
    clickable:Boolean=true,
    onClick:()->Unit,
    yellowBtn:Boolean=false,
) {
    val baseColorIdPair=if(clickable)COLOR_ID_PAIR_BLUE else COLOR_ID_PAIR_WHITE
    // yellowBtn takes priority, so a yellow button keeps its yellow colours even when clickable is
    // false.
    val colorIdPair=if(yellowBtn)COLOR_ID_PAIR_YELLOW else baseColorIdPair
    // The button side is a quarter of the screen width, so a 360dp-wide screen gives a 90dp
    // square.
    val btnWidth=LocalConfiguration.current.screenWidthDp.dp/4
    AnimatedButton(onClick, Modifier, Modifier, colorIdPair, 0 to 0, CORNER_PERCENT_BIG, ANIMATE_MAXY_BIG) {
        Box(modifier = Modifier
            .clickable(enabled = clickable, onClick = onClick)
            .size(btnWidth), contentAlignment = Alignment.Center){
            Text(text = text,
                color = if(clickable)Color.White else Color.Black,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.font2,
                fontSize = 40.sp)
            if(clickable)
                Image(painter = painterResource(R.drawable.sound),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .offset(btnWidth*3/10,btnWidth*3/10))
        }
    }
}
