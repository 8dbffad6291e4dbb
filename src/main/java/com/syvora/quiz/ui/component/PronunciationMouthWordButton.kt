/*
 * Draws two square quiz buttons that animate when pressed. PronunciationMouthWordButton shows a
 * mouth-shape image for two vowel answers, or else the quiz meaning in the given language.
 * ASCQButton shows a label and plays an audio URL through the supplied player when pressed. Both
 * pass their content to AnimatedButton with the big corner and animation constants. Each places a
 * small speaker icon toward the lower right of a centered Box.
 */
package com.syvora.quiz.ui.component

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import com.syvora.domain.model.Quiz
import com.syvora.quiz.R
import com.syvora.quiz.ui.util.LocalAudioPlayer

@Composable
fun PronunciationMouthWordButton(quiz: Quiz.AlphabetQuiz,language:String,onClick: () -> Unit = {}) {
    // If the language has no meaning, the fallback is a one-item list, so index 0 below is always
    // valid. Example: "a|b,note" splits into ["a|b", "note"].
    val meaningSplit= quiz.meaning.get(language)?.split(",") ?: listOf("")
    // Only the text before the first comma is split on "|". For the example, that gives ["a", "b"]
    // for getHighlightedTextList2.
    val meaningParts= meaningSplit[0].split("|")
    AnimatedButton({ onClick() }, colorIdPair = Pair(R.color.white, R.color.gray_E6E6E6), contentPadding = Pair(10, 10), cornerPercent = CORNER_PERCENT_BIG, animateMaxY = ANIMATE_MAXY_BIG) {
        val highlightedMeaning=getHighlightedTextList2(meaningParts,isWordType = false)
        Box(
            modifier = Modifier.size(150.dp),
            contentAlignment = Alignment.Center
        ) {
             // Both spellings of each vowel pick the same image. Any other answer falls through to
             // the meaning text.
             if (quiz.answer == "ㅡ" || quiz.answer == "으") { //ㅡ, 으  같은 경우
                Image(
                    painter = painterResource(id = R.drawable.eu),
                    contentDescription = null,
                    modifier = Modifier.size(128.dp)
                )
            }else if (quiz.answer =="ㅓ"|| quiz.answer =="어"){ //ㅓ, 어
                Image(
                    painter = painterResource(id = R.drawable.eo),
                    contentDescription = null,
                    modifier = Modifier.size(128.dp)
                )
            } else {
                Column(modifier = Modifier.width(150.dp),verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.CenterHorizontally){
                     Text(
                        text = highlightedMeaning,
                        color = Color.Black,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font2
                    )
                    // The second comma-separated part, if there is one, appears as a smaller blue
                    // line. Parts after the second are never shown.
                    if(meaningSplit.size>1) {
                        Text(
                            text = meaningSplit[1],
                            color = Color.Blue,
                            fontSize = 14.sp,
                            fontFamily = FontProvider.font2
                        )
                    }
                }
            }
            // The icon is placed last so it draws over the image or text. Its 55dp offset is
            // measured from the center of the 150dp box, which puts its 20dp square inside the
            // 75dp half-width.
            Image(
                painter = painterResource(id = R.drawable.sound_black),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .offset(x = (55).dp, y = (55).dp)
            )

        }
    }
}

/**
 * The sample quiz has answer "ㅡ" and language "en", so it renders the mouth-image branch.
 */
@Composable
fun PreviewShowAnswerRow() {
    PronunciationMouthWordButton(
        Quiz.AlphabetQuiz(
            answer = "ㅡ",
            audio = listOf("https://www.example.com/audio1.mp3")
        ), "en"
    )
}

@Composable
fun ASCQButton(text:String,url:String,txtColor:Color,colorIdPair: Pair<Int, Int>,mediaPlayer: LocalAudioPlayer) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // The box size follows the screen width. For example, a 360dp-wide screen gives a 72dp box.
    val buttonWidth = screenWidth / 5
    AnimatedButton(
        onClick = {
            if (url != "") {
               // An empty URL skips playback, but the URL is logged on every press either way.
               mediaPlayer.playAudio(url)
            }
            Log.d("UserActivity", "url: "+url)
        },
        colorIdPair = colorIdPair,
        contentPadding = Pair(10, 10),
        cornerPercent = CORNER_PERCENT_BIG,
        animateMaxY = ANIMATE_MAXY_BIG,
        content = {

            Box(
                modifier = Modifier.size(buttonWidth),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = text,
                    color = txtColor,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.font2
                )
                // Black text gets the sound_black icon and any other color gets sound. The offset
                // is three eighths of the box width from center, which is 27dp for a 72dp box.
                Image(
                    painter = painterResource(id = if (txtColor == Color.Black)R.drawable.sound_black else R.drawable.sound),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .offset(x = (buttonWidth * 3 / 8), y = (buttonWidth * 3 / 8))
                )

            }
        }
    )

}
