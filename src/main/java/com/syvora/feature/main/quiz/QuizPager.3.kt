package com.syvora.feature.main.quiz

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider
import com.syvora.feature.main.util.nonRippleClickable

//This is the top toolbar (X close button + progress + hearts or heart count)


@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QuizToolbar(
    heart: MutableState<Int>,
    pagerState: PagerState,
    closeListener: () -> Unit,
    currentPageIndex: MutableState<Int>,
    quizType: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp, start = 10.dp, end = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Image(painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .nonRippleClickable {

                    // The page is saved before closeListener runs, so the listener can read where
                    // the user closed.
                    currentPageIndex.value = pagerState.currentPage
                    closeListener()
                })


        Spacer(modifier = Modifier.width(15.dp))

        // currentPage is zero-based, so the first page counts as question 1.
        val currentQuestion = pagerState.currentPage + 1
        // Pages past the questions are left out of the count: three for "quiz", one for every
        // other type. With 13 pages in "quiz", totalQuestions is 10.
        val totalQuestions = pagerState.pageCount - if (quizType=="quiz") 3 else 1


        // Float division so the bar fills gradually. Page index 4 of 10 questions gives 5 / 10 =
        // 0.5.
        val progress = currentQuestion.toFloat() / totalQuestions

        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .weight(1f)
                .height(15.dp)
                .align(Alignment.CenterVertically)
                .clip(RoundedCornerShape(12.dp)),
            color = colorResource(R.color.red_f95353),
            trackColor = Color.Black.copy(alpha = 0.1f)
        )

        Spacer(modifier = Modifier.width(15.dp))

        // Any quizType other than "jumpQuiz" or "quiz" shows no heart area.
        if (quizType == "jumpQuiz") {
            repeat(heart.value) {
                Image(
                    painter = painterResource(R.drawable.heart),
                    contentDescription = null,
                    modifier = Modifier
                        .size(27.dp)
                        .align(Alignment.CenterVertically)
                )
            }

            // Invisible placeholders fill the row to five hearts, so its width, and the progress
            // bar's weight share, stays fixed as hearts are lost. repeat does nothing for a
            // negative count, so more than five hearts draws no placeholders.
            repeat(5 - heart.value) {
                Image(
                    painter = painterResource(R.drawable.heart),
                    contentDescription = null,
                    modifier = Modifier
                        .size(27.dp)
                        .align(Alignment.CenterVertically)
                        .alpha(0f)
                )
            }
        }else if (quizType == "quiz") {

            // "quiz" shows one heart icon with a number instead of one icon per heart.
            Image(
                painter = painterResource(R.drawable.heart),
                contentDescription = null,
                modifier = Modifier
                    .size(27.dp)
                    .align(Alignment.CenterVertically)
            )


            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = heart.value.toString(),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = colorResource(R.color.black_3E2F00),
                fontFamily = FontProvider.font2,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )

        }
    }
}
