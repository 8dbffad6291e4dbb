package com.syvora.feature.main.quiz

import android.media.MediaPlayer
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider
import com.syvora.feature.main.util.nonRippleClickable
import com.syvora.util.TextSet

@Composable
fun JumpAndTestQuizResult(showAnimation: Boolean,
                          score: Int,
                          textSet: Map<String, String> = mapOf(),
                          viewModel: QuizViewModel,
                          initialUserStepProgress: Int,
                          quizType: String) {

    val context = LocalContext.current
    // Lazy, so the player is created only when a passing branch first starts or pauses it.
    val mediaPlayer by lazy {
        MediaPlayer.create(context, R.raw.success).apply {
            isLooping = false
            setVolume(0.5f, 0.5f)
        }
    }

    //기본: 테스트 퀴즈
    val minScore = 550
    val lockImg = R.drawable.unlock

    // Captured once at first composition, so later changes to initialUserStepProgress are ignored
    // and the comparison keeps using the progress from before this quiz.
    val userStepProgress = remember { initialUserStepProgress }
    val stepSeq = viewModel.stepNumber.value.toInt()

    // The success sound plays only for a new step or a test quiz, and only on a pass: at least 550
    // for "testQuiz", at least 800 otherwise. For example, 600 passes a test quiz but fails other
    // quizzes.
    if(stepSeq > userStepProgress || quizType == "testQuiz"){
        if(quizType == "testQuiz"){
            if(score >= minScore){
                // Keyed on showAnimation, so the effect reruns on each toggle, playing when true
                // and pausing when false.
                LaunchedEffect(showAnimation) {
                    if (showAnimation) mediaPlayer.start() else mediaPlayer.pause()
                }
            }
        } else{
            if(score >= 800){
                LaunchedEffect(showAnimation) {
                    if (showAnimation) mediaPlayer.start() else mediaPlayer.pause()
                }
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {

        // Follows the same rule as the sound: a step the user had already reached shows the unlock
        // image whatever the score.
        val img = if(stepSeq > userStepProgress
            || quizType == "testQuiz"){
            if(quizType == "testQuiz"){
                if (score < minScore) {
                    R.drawable.lock_2
                } else {
                    lockImg
                }
            } else{
                if (score < 800) {
                    R.drawable.lock_2
                } else {
                    lockImg
                }
            }

        } else lockImg

        // Same rule again; an already-reached step always reads UNIT_ALREADY_OPEN.
        val openState = when {
            stepSeq > userStepProgress
                    || quizType == "testQuiz" -> {
                if(quizType == "testQuiz") {
                    if (score < minScore) {
                        TextSet.value(textSet, "OPEN_FAILED")
                    } else {
                        TextSet.value(textSet, "UNIT_OPEN")
                    }
                } else{
                    if(score < 800){
                        TextSet.value(textSet, "OPEN_FAILED")
                    } else{
                        TextSet.value(textSet, "UNIT_OPEN")
                    }
                }
            }
            else -> TextSet.value(textSet, "UNIT_ALREADY_OPEN")
        }


        AsyncImage(model = img, contentDescription = null, modifier = Modifier.size(180.dp))
            Spacer(modifier = Modifier.height(50.dp))

        // The result text grows from zero to full size over 500 ms once showAnimation turns true.
        AnimatedVisibility(
            visible = showAnimation,
            enter = scaleIn(animationSpec = tween(500), initialScale = 0f)
        ) {
            Text(
                text = openState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),

                color = colorResource(id = R.color.yellow_E2792E),
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.font2
            )
        }


    }
}

@Composable
fun QuizAudioPlayer(audio: String){
    val context = LocalContext.current
    Image(painter = painterResource(id = R.drawable.volume),
        contentDescription = null,
        modifier = Modifier
            .size(50.dp)
            .background(
                color = colorResource(id = R.color.yellow_FFD139),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(5.dp)
            .nonRippleClickable {
                // Every tap builds a fresh player from the audio string and starts it at once.
                MediaPlayer
                    .create(context, Uri.parse(audio))
                    .start()
            })

    Spacer(modifier = Modifier.width(10.dp))
}
