package com.syvora.feature.main.unitdescriptions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.feature.main.R
import com.syvora.quiz.R as QuizR
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.CORNER_PERCENT_BIG
import com.syvora.quiz.ui.component.FontProvider

// This part of the file holds a composable button that shows a Korean pronunciation word,
// either as an image or as text, with a sound icon beside it.
@Composable
fun PronunciationMouthWordButton(
    text: String,
    onClick: () -> Unit,
    isImage: Boolean = false,
    fontSize: TextUnit = 40.sp,
    sizeRatio: Int = 6
) {
    // The box side is a share of the screen width, so a 360dp-wide screen with sizeRatio 6 gives a
    // 60dp box.
    val size = LocalConfiguration.current.screenWidthDp.dp / sizeRatio

    AnimatedButton(
        onClick = onClick,
        gradientColorId = Pair(QuizR.color.button_yellow_1, QuizR.color.button_yellow_2),
        padding = Pair(10, 10),
        cornerPercent = CORNER_PERCENT_BIG,
        shadeOffset = -20f
    ) {
        Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
            if (isImage) {
                // Only these two vowels have images; any other text with isImage set draws nothing
                // here but the sound icon.
                when (text) {
                    "ㅓ", "어" -> {
                        // Shrinking by 10dp leaves a 5dp margin on each side inside the box.
                        Image(
                            painter = painterResource(QuizR.drawable.eo),
                            contentDescription = null,
                            modifier = Modifier.size(size - 10.dp)
                        )
                    }

                    "ㅡ", "으" -> {
                        Image(
                            painter = painterResource(QuizR.drawable.eu),
                            contentDescription = null,
                            modifier = Modifier.size(size - 10.dp)
                        )
                    }
                }
            } else {
                Text(
                    text = text,
                    color = colorResource(R.color.brown_7D5345),
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.font2
                )
            }

            // Drawn after the word so the icon sits on top of it.
            Image(
                painter = painterResource(QuizR.drawable.sound),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .offset(x = size * 3 / 8, y = size * 3 / 8)
            )
        }
    }
}
