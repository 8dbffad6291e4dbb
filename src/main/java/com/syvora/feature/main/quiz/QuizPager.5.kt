package com.syvora.feature.main.quiz

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider
import com.syvora.util.TextSet

// Shows the lock/unlock result of a quiz; a score of 500 or more passes.
@Composable
fun QuizScoreResult(showAnimation: Boolean, score: Int, textSet: Map<String, String> = emptyMap()) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A pass means score >= 500, so a score of exactly 500 shows the unlock image.
        Image(
            painter = painterResource(if (score >= 500) R.drawable.unlock else R.drawable.lock_2),
            contentDescription = null,
            modifier = Modifier.size(180.dp)
        )

        Spacer(Modifier.height(30.dp))

        // Only the headline animates. The image and the score line appear even when showAnimation
        // is false. scaleIn with tween(500) grows the headline over 500 ms.
        AnimatedVisibility(
            visible = showAnimation,
            enter = scaleIn(tween(500))
        ) {
            Text(
                text = TextSet.value(textSet, if (score >= 500) "NEXT_STEP_OPEN" else "OPEN_FAILED"),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = colorResource(id = R.color.yellow_E2792E),
                fontSize = 30.sp,
                fontFamily = FontProvider.font2,
                fontWeight = FontWeight.SemiBold
            )
        }

        Spacer(Modifier.height(5.dp))

        // The failing branch adds the MINIMUM_SCORE sentence after the score. The 500 threshold
        // here must match the image and headline checks, or one screen could mix the unlock image
        // with the failing text.
        val text = if (score >= 500) {
            "${TextSet.value(textSet, "SCORE")} $score ${TextSet.value(textSet, "SCORE")}."
        } else {
            "${TextSet.value(textSet, "SCORE")} $score ${TextSet.value(textSet, "SCORE")}. ${TextSet.value(textSet, "MINIMUM_SCORE")}."
        }
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(20.dp),
            color = colorResource(id = R.color.gray_968E87),
            fontSize = 18.sp,
            fontFamily = FontProvider.font2,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Preview
@Composable
fun QuizScoreResultPreview() {
    // A score of 400 is below 500, so the preview shows the locked, failing state with the default
    // empty textSet.
    QuizScoreResult(showAnimation = true, score = 400)
}
