/*
 * Draws buttons from two stacked images: a fixed bottom layer and a top layer that drops from the
 * top edge to the bottom edge while pressed. A tap only sets a local flag. That flag moves the top
 * layer down and starts a coroutine that waits 200 ms, calls the caller's listener, then clears
 * the flag so the top layer returns. CommonButton uses fixed drawables and a text label, while
 * CustomButton takes drawable ids and passes the pressed flag to caller content so it can move in
 * step.
 */
package com.syvora.feature.main.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.feature.main.R
import com.syvora.quiz.ui.util.nonRippleClickable
import kotlinx.coroutines.delay

@Composable
fun CommonButton(
    buttonText: String,
    clickListener: () -> Unit
) {
    var isClicked by remember { mutableStateOf(false) }

    if (isClicked) {
        // The Unit-keyed effect runs each time this block enters composition, and clearing the
        // flag removes the block, so a later tap starts a fresh effect. Taps during the 200 ms
        // wait set a flag that is already true, so they do not call the listener again.
        LaunchedEffect(Unit) {
            delay(200)
            clickListener()
            isClicked = false
        }
    }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .nonRippleClickable { isClicked = true }
    ) {
        // The 10 dp bottom padding lifts the image and the 10 dp offset draws it back down, so it
        // is drawn flush with the box's bottom edge.
        Image(
            painter = painterResource(id = R.drawable.bt_bg),
            contentDescription = "Bottom Button Image",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 10.dp)
                .offset(y = 10.dp),
            contentScale = ContentScale.FillBounds
        )

        // The distance between its top and bottom alignment is the travel of the press.
        Image(
            painter = painterResource(id = R.drawable.bt_conts),
            contentDescription = "Top Button Image",
            modifier = Modifier
                .align(if (isClicked) Alignment.BottomCenter else Alignment.TopCenter),
            contentScale = ContentScale.FillBounds
        )

        // Centered with 10 dp bottom padding, the label sits 5 dp above center at rest. With 0 dp
        // while pressed it drops 5 dp to center, following the top image.
        Text(
            text = buttonText,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = if (isClicked) 0.dp else 10.dp),
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Same press-wait-release flow as CommonButton, but it fills the width with 10 dp side padding and
 * stretches both layers to full width.
 */
@Composable
fun CustomButton(
    topResId: Int,
    bottomResId: Int,
    clickListener: () -> Unit,
    content: @Composable BoxScope.(isClicked: Boolean) -> Unit
) {
    var isClicked by remember { mutableStateOf(false) }

    if (isClicked) {
        LaunchedEffect(Unit) {
            delay(200)
            clickListener()
            isClicked = false
        }
    }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, end = 10.dp)
            .nonRippleClickable { isClicked = true }
    ) {
        Image(
            painter = painterResource(id = bottomResId),
            contentDescription = "Bottom Button Image",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = 10.dp)
                .offset(y = 10.dp),
            contentScale = ContentScale.FillBounds
        )

        Image(
            painter = painterResource(id = topResId),
            contentDescription = "Top Button Image",
            modifier = Modifier
                .fillMaxWidth()
                .align(if (isClicked) Alignment.BottomCenter else Alignment.TopCenter),
            contentScale = ContentScale.FillBounds
        )
        // Drawn last so it sits above both images.
        content(isClicked)
    }
}
