/*
 * Shows a full-screen splash image under a yellow status bar until SplashViewModel settles its
 * tutorial flag, then calls one of two navigation callbacks. A LaunchedEffect collects the view
 * model's StateFlow: it ignores the starting null, sends true to mainListener and false to
 * introListener.
 */
package com.syvora.feature.main.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.syvora.feature.main.R
import com.syvora.feature.main.util.ChangeStatusBarColor
import timber.log.Timber

@Composable
fun SplashScreen(
    mainListener: () -> Unit,
    introListener: () -> Unit,
    model: SplashViewModel = hiltViewModel()
) {
    // remember keeps the random pick for as long as this screen stays in composition, so
    // recomposition does not swap the image.
    val randomImageId = remember {
        listOf(R.drawable.splash_1, R.drawable.splash_2, R.drawable.splash_3, R.drawable.splash_4).random()
    }
    // The Unit key starts collection once when the screen enters composition and cancels it when
    // the screen leaves.
    LaunchedEffect(Unit) {
        model.isTutorial.collect {
            Timber.d("[TEST] STATE $it")
            when (it) {
                // null is the flow's starting value before the view model has loaded, so there is
                // nothing to route yet.
                null  ->  {  }
                true  -> mainListener()
                false -> introListener()
            }
        }
    }
    ChangeStatusBarColor(color = Color(0xFFFFD139)){
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(painter = painterResource(id = randomImageId), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
    }
}
