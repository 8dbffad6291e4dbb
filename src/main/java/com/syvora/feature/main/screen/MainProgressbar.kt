/*
 * Shows a full-screen loading overlay that slides up from the bottom when first shown. It has a
 * randomly chosen image, a "Loading" label, three pulsing dots and an optional close button.
 * MainProgressbar owns the entry animation, the status bar color and the layout, and hands the
 * dots to ThreeBounceAnimation. ThreeBounceAnimation runs three staggered infinite animations
 * whose current values set each dot's size and opacity. Tapping the close button, shown when
 * isClose is true, only calls backListener.
 */
package com.syvora.feature.main.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.util.nonRippleClickable

import kotlinx.coroutines.delay

@Composable
fun MainProgressbar(
    isClose: Boolean = false,
    backListener: () -> Unit = {},
) {
    val loadingImages = listOf(
        R.drawable.loading_1,
        R.drawable.loading_2,
        R.drawable.loading_3,
        R.drawable.loading_4,
    )
    // remember keeps the same image across recompositions, so a new random pick happens only when
    // the composable enters composition again.
    val resourceId = remember { loadingImages.random() }

    val systemUiController = rememberSystemUiController()

    // Starting at false with a target of true makes AnimatedVisibility run the enter transition on
    // first composition; a state that began visible would appear without sliding.
    val transitionState = remember {
        MutableTransitionState(false).apply {
            targetState = true
        }
    }

    // Keyed on Unit, so the status bar color is set once each time this enters composition, and
    // the second argument asks for dark status bar icons.
    LaunchedEffect(Unit) {
        systemUiController.setStatusBarColor(Color(0xFFFFD139), true)
    }

    // initialOffsetY returns the full content height, so the overlay starts one screen height
    // below its place and moves up over 150 ms at constant speed.
    AnimatedVisibility(
        visibleState = transitionState,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        enter = slideInVertically(
            animationSpec = tween(
                durationMillis = 150,
                easing = LinearEasing,
            ),
            initialOffsetY = { it } // 화면 아래에서 위로
        ),
    ) {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.yellow_FFD139)),
            contentAlignment = Alignment.TopStart
        ) {

            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image is decorative here, so it has no content description for accessibility
                // services.
                Image(painterResource(resourceId), null)

                Spacer(modifier = Modifier.height(30.dp))

                Row(modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text("Loading",
                        modifier = Modifier
                            .align(Alignment.Bottom),
                        fontSize = 25.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font1,
                    )

                    Spacer(modifier = Modifier.width(5.dp))

                    ThreeBounceAnimation()
                }

            }

            // The close button is drawn over the centered column in the top-start corner, inset 16
            // dp from both edges.
            if (isClose) {
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp)
                        .align(Alignment.TopStart)
                        .nonRippleClickable {
                            backListener()
                        },
                    contentDescription = null
                )
            }

        }
    }
}


/**
 * Each dot gets its own Animatable running from white at 0.2 alpha to opaque white. Each
 * LaunchedEffect is keyed on its Animatable, so it starts once. A 600 ms tween in Reverse mode
 * gives every dot a 1200 ms full pulse, and the 0, 200 and 400 ms start delays keep the three out
 * of phase.
 */
@Composable
fun ThreeBounceAnimation() {
    // 세 개의 독립적인 Animatable 생성
    val animatables = List(3) {
        // Each remember call keeps a fixed call position inside the List builder, so the three
        // Animatables keep their identity across recompositions.
        remember { Animatable(Color.White.copy(alpha = 0.2f)) } // 초기 알파값 0.2
    }

    // 각 Animatable에 대해 딜레이가 적용된 무한 애니메이션 시작
    animatables.forEachIndexed { index, animatable ->
        LaunchedEffect(animatable) {
            // 애니메이션마다 시작 딜레이 적용 (0ms, 200ms, 400ms)
            delay(index * 200L)

            // 알파값을 0.2(연하게)에서 1.0(진하게)으로 왕복 애니메이션
            animatable.animateTo(
                targetValue = Color.White.copy(alpha = 1f),
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 600,
                        easing = FastOutLinearInEasing
                    ),
                    repeatMode = RepeatMode.Reverse // 현재 값에서 반전
                )
            )
        }
    }

    // 각 애니메이션의 현재 알파값을 수집
    val alphas = animatables.map { it.value.alpha }

    // Reading each Animatable's value above subscribes this composable to every frame, so this Row
    // recomposes as the alphas change. Scale and alpha share one value, so each dot grows from 1.6
    // dp (8 × 0.2) to 8 dp while turning opaque.
    Row(modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {

        // 수집된 알파값을 사용하여 세 개의 점을 렌더링
        alphas.forEach { alphaValue ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .scale(alphaValue) // 애니메이션 알파값을 크기 조절에 사용
                    .alpha(alphaValue) // 투명도 적용
                    .background(Color.White, CircleShape)
                    .align(Alignment.Bottom)
            )

            // A spacer follows every dot, including the last, so the row ends with 5 dp of
            // trailing space.
            Spacer(modifier = Modifier.width(5.dp))
        }

    }


}


/**
 * Uses the default arguments, so the preview shows no close button and taps do nothing.
 */
@Preview(showBackground = true)
@Composable
fun MainProgressbarPreview() {
    MainProgressbar()
}
