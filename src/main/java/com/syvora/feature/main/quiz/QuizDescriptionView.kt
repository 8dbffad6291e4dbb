/*
 * Shows a full-screen overlay that slides up from the bottom with an image, a close icon and a
 * white card listing description strings. A remembered flag starts false and is set true once
 * after the first composition, so the slide-in animation plays. The translucent backdrop takes
 * every tap, and only the close icon, which calls exitListener, reacts. The card reads the strings
 * from a shared MutableState, so replacing that list redraws the card.
 */
package com.syvora.feature.main.quiz

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider

@Composable
fun QuizDescriptionView(exitListener: () -> Unit, descriptionArray: MutableState<List<String>?>) {
    // The flag must start false: AnimatedVisibility only animates a change, so starting true would
    // show the overlay with no slide-in.
    val visible = remember {
        mutableStateOf(false)
    }
    // The constant key makes this effect run once when the overlay enters composition, and it does
    // not run again on recomposition.
    LaunchedEffect(true) {
        visible.value = true
    }
    // The offset lambdas return the full content height, so the overlay enters from just below the
    // screen and exits downward, each over 300 ms.
    AnimatedVisibility(
        visible = visible.value,
        enter = slideInVertically(
            animationSpec = tween(300),
            initialOffsetY = { it }
        ),
        exit = slideOutVertically(
            animationSpec = tween(300),
            targetOffsetY = { it }
        )) {
        // A 20% black scrim covers the screen, and its empty click handler stops taps from
        // reaching the UI underneath.
        Column(modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.2f))
            .clickable(
                indication = null, // disable ripple effect (color dim)
                interactionSource = remember { MutableInteractionSource() }
            ) {
                // do nothing to consume the clicks
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The image is centred in the Box, while the Row puts the close icon at the start,
            // inset 40dp.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center){
                Image(painter = painterResource(id = R.drawable.description), null, modifier = Modifier.size(120.dp))
                Row(modifier = Modifier.padding(start = 40.dp),horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    CloseImage(20, Color.White,exitListener)
                    Spacer(Modifier.weight(1f))

                }
            }
            // Clip comes before background so the white fill gets the 45dp rounded corners, and
            // the card fills the space left inside its 40dp margin.
            Column(modifier = Modifier
                .padding(40.dp)
                .clip(RoundedCornerShape(45.dp))
                .background(Color.White)
                .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){
                Spacer(modifier = Modifier.height(20.dp))
                // Reading .value here subscribes this composable to the state, so a new list
                // causes recomposition.
                ScrollableTextList(descriptionArray.value)
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }

}

/**
 * A null list gives an empty LazyColumn, and each string becomes a bold 18sp row.
 */
@Composable
fun ScrollableTextList(list: List<String>?){
   LazyColumn{
        if (list != null) {
            items(list.size){
                Text(text = list[it], modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 10.dp), color = colorResource(id = R.color.black), fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = FontProvider.font2)
            }
        }
   }
}
/**
 * size is taken as dp, so 20 gives a 20dp square, and the icon is tinted with color.
 */
@Composable
fun CloseImage(size: Int, color: Color, closeListener: ()->Unit){
    Image(painter = painterResource(R.drawable.close), null,
        modifier = Modifier
            .size(size.dp).clickable { closeListener() }, colorFilter = ColorFilter.tint(color)
    )
}
