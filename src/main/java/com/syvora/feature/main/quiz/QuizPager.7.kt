package com.syvora.feature.main.quiz

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider
import com.syvora.util.TextSet

@Composable
fun ScoreRow(score: Int, textSet: Map<String, String> = emptyMap()) {
    // 900+ -> 3 stars, 700+ -> 2, 500+ -> 1
    val starsCount = when {
        // Branches are checked top-down, so the highest threshold must come first: 950 hits "3"
        // here, and with the order reversed it would stop at "1". For example, 750 gives "2".
        score >= 900 -> "3"
        score >= 700 -> "2"
        score >= 500 -> "1"
        else -> "0"
    }
    val content = buildAnnotatedString {
        append("${TextSet.value(textSet, "YOU_GET")} ")
        withStyle(SpanStyle(color = colorResource(R.color.yellow_E2792E))) {
            append("$score")
        }
        // No space is added around SCORES_AND, so any spacing must come from that text entry
        // itself.
        append(TextSet.value(textSet, "SCORES_AND"))
        withStyle(SpanStyle(color = colorResource(R.color.yellow_E2792E))) {
            append(starsCount)
        }
        // This uses the same 500 cutoff as one star, so STARS follows any earned star, even a
        // single one, and STAR follows only "0".
        if(score >= 500){
            append(" "+TextSet.value(textSet, "STARS"))
        }else{
            append(" "+TextSet.value(textSet, "STAR"))
        }
    }

    InfoRow(R.drawable.star, content, colorFilter = ColorFilter.tint(colorResource(R.color.red_EB2A50)))


}

@Composable
fun InfoRow(@DrawableRes imageId: Int, description: AnnotatedString, colorFilter: ColorFilter? = null) {
    // The border comes before height and padding, so it outlines the full 80dp box and the 10dp
    // padding insets the content inside it.
    Row(
        modifier = Modifier
            .border(
                width = 2.dp,
                color = colorResource(R.color.gray_CACACA),
                shape = RoundedCornerShape(25.dp)
            )
            .height(80.dp)
            .padding(10.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The padding goes outside the 50dp size. The image takes 5+50+15 = 70dp wide and 60dp
        // tall, which exactly fills the 60dp left after the row's padding.
        Image(
            painter = painterResource(id = imageId),
            contentDescription = null,
            modifier = Modifier
                .padding(5.dp)
                .padding(end = 10.dp)
                .size(50.dp),
            colorFilter = colorFilter
        )

        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth(),
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontProvider.font2 ,
            textAlign = TextAlign.Start
        )
    }
}

@Preview(backgroundColor = 0xFFFFFFFF, showSystemUi = true)
@Composable
fun QuizLevelResultPreView() {
    QuizLevelResult(0.6f, 600, "3","6")

}
