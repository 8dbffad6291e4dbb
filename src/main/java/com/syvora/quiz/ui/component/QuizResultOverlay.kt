/*
 * Draws the feedback panel shown after a quiz answer is checked: a tinted column with a correct or
 * incorrect icon and heading, the expected answer for wrong answers, and a scrollable list of
 * explanation lines. QuizResultOverlay splits the explanation on "|" and passes the pieces to
 * ScrollableTextList, which puts each piece on its own row in a LazyColumn. Label texts are looked
 * up through TextSet.value with keys such as GOOD_JOB, INCORRECT, ANSWER and TIP. Nothing is drawn
 * until isAnswerChecked is true.
 */
package com.syvora.quiz.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.quiz.R
import com.syvora.util.TextSet

/**
 * The isPq flag suppresses the expected-answer block, and the isSbq flag suppresses the tip
 * section.
 */
@Composable
fun QuizResultOverlay(
    isAnswerChecked: Boolean,
    isAnswerCorrect: Boolean,
    explanation: String = "",
    answer: String? = "",
    answerArray: List<String>? = emptyList(),
    textSet: Map<String, String>? = emptyMap(),
    isPq : Boolean = false,
    isSbq : Boolean = false,
) {

    // The explanation holds several lines separated by "|"
    val descriptionArray = explanation.split("|")
    // This returns before any UI is emitted, so an unchecked answer leaves no space in the layout.
    // The split above has already run by then. For example, "Hint|Rule" becomes ["Hint", "Rule"],
    // and text without "|" becomes a single element.
    if(!isAnswerChecked) return;
    // The background, icon, heading key and heading colour are all chosen from isAnswerCorrect, so
    // the panel is either fully green-styled or fully red-styled.
    Column(   modifier = Modifier
        .fillMaxWidth()
        .background( colorResource(if(isAnswerCorrect) R.color.correct_bg else R.color.incorrect_bg)),
        verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start){
        Spacer(modifier = Modifier.height(15.dp))
        Row(modifier = Modifier.padding(horizontal = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
            Image(painter = painterResource(id = if(isAnswerCorrect) R.drawable.correct else R.drawable.incorrect) , contentDescription = null, modifier = Modifier.size(30.dp))
            Spacer(modifier = Modifier.width(5.dp))
            Text(text = TextSet.value(textSet, if(isAnswerCorrect) "GOOD_JOB" else "INCORRECT"), color = colorResource( if(isAnswerCorrect) R.color.button_blue_2 else R.color.button_red_2),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontProvider.font2,
                textAlign = TextAlign.Start)

        }
        Spacer(modifier = Modifier.height(5.dp))
        // The expected answer is shown only for a wrong answer when isPq is false. Correct answers
        // go straight to the tip section.
        if(!isAnswerCorrect && !isPq) {
            Column(   modifier = Modifier.padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start){
                // The content depends on answerArray. If answerArray is null, nothing is shown. If
                // it is non-empty, the ANSWER label is followed by getHighlightedTextList3's
                // output. If it is empty, the single answer string is used instead.
                answerArray?.let {

                    if(it.isNotEmpty()){
                        Text(text = TextSet.value(textSet,"ANSWER")+" ", color = colorResource(  R.color.button_red_2),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontProvider.font2,
                            textAlign = TextAlign.Start)
                        Text(text = getHighlightedTextList3(it, false), color = colorResource( R.color.button_red_2),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontProvider.font2,
                            textAlign = TextAlign.Start)
                    }else {
                        Text(text = if(isPq) "" else TextSet.value(textSet,"ANSWER"), color = colorResource( R.color.button_red_2),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontProvider.font2,
                            textAlign = TextAlign.Start)
                        // If answer is null, toString() yields the literal text "null".
                        Text(text =  if(isPq) "" else answer.toString(), color = colorResource( R.color.button_red_2),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Thin,
                            fontFamily = FontProvider.font2,
                            textAlign = TextAlign.Start)
                    }
                }
            }
        }

        // The tip section needs a non-empty explanation. An empty explanation would split into one
        // blank line, and this check keeps it from drawing a TIP label over nothing.
        if(explanation != "" && !isSbq ){
            Text(text = TextSet.value(textSet,"TIP"),
                modifier = Modifier.padding(horizontal = 10.dp) ,
                color = colorResource( if(isAnswerCorrect) R.color.button_blue_2 else R.color.button_red_2),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.font2,
                textAlign = TextAlign.Start)

            Spacer(modifier = Modifier.height(5.dp))
            ScrollableTextList(descriptionArray, isAnswerCorrect)
        }
    }
}

/**
 * The list of lines is scrollable. A null list gives an empty LazyColumn. Lines are white after a
 * correct answer and red otherwise.
 */
@Composable
fun ScrollableTextList(descriptionArray: List<String>?, isAnswerCorrect: Boolean ) {
    LazyColumn(modifier = Modifier.padding(horizontal = 10.dp)) {
        descriptionArray?.let {
            // Items are addressed by index, so each string appears in split order, including any
            // blank pieces from adjacent "|" separators.
            items(it.size) { index ->
                Text(text = it[index],
                    color = colorResource( if(isAnswerCorrect) R.color.white else R.color.button_red_2),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Thin,
                    fontFamily = FontProvider.font2,
                    textAlign = TextAlign.Start)
            }
        }
    }
}



/**
 * The preview shows the correct-answer state: the icon, the GOOD_JOB heading, the TIP label and
 * one explanation line. The answer block is skipped because the answer is correct.
 */
@Preview
@Composable
fun PreviewQuizOverlay() {
    QuizResultOverlay(
        isAnswerChecked = true,
        isAnswerCorrect = true,
        explanation = "This is a text text!",
    )
}
