package com.syvora.feature.main.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.domain.model.User
import com.syvora.feature.main.R
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW
import com.syvora.util.TextSet

/**
 * The caller owns pageIndex; this section only writes 1 to it when the button is pressed.
 */
@Composable
fun ClothingSection(pageIndex: MutableState<Int>, textSet: Map<String, String>) {
    val clothingLabel = TextSet.value(textSet, "CLOTHING")

    Text(
        text = clothingLabel,
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontProvider.font2,
        modifier = Modifier.padding(horizontal = 5.dp)
    )
    Spacer(modifier = Modifier.height(10.dp))
    // The 100dp height minus 10dp padding on each side leaves 80dp, which the 70dp image plus its
    // 5dp padding on each side fills exactly.
    Row(modifier = Modifier
        .border(2.dp, colorResource(R.color.gray_CACACA), shape = RoundedCornerShape(25.dp))
        .height(100.dp)
        .padding(10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){

        Image(
            painter = painterResource(id = R.drawable.clothing),
            contentDescription = null,
            modifier = Modifier
                .padding(5.dp)
                .size(70.dp),
        )

        AnimatedButton(
            // Switches to the clothing page
            onClick = remember(pageIndex) {
                {
                    pageIndex.value = 1
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(65.dp)
                .padding(10.dp)
                .padding(horizontal = (10.dp)),
            style = COLOR_ID_PAIR_YELLOW,
            textOffsetDp = Pair(0, 0),
            textSizeDp = Pair(30, 30),
            rotationZ = -12f
        ) {
            Text(
                text = TextSet.value(textSet, "GO"),
                color = Color.Black,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.font2
            )
        }
    }
}

@Composable
fun VocabularySection(user: User, textSet: Map<String, String>) {
    val vocabularyLabel = TextSet.value(textSet, "VOCABULARY_AND_EXPRESSION")

    Text(
        text = vocabularyLabel,
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontProvider.font2,
        modifier = Modifier.padding(horizontal = 5.dp)
    )
    Spacer(modifier = Modifier.height(10.dp))
    Row(modifier = Modifier
        .border(2.dp, colorResource(R.color.gray_CACACA), shape = RoundedCornerShape(25.dp))
        .height(100.dp)
        .padding(10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){

        // Same 70dp plus 2×5dp image as the clothing row, filling the 80dp inner height.
        Image(
            painter = painterResource(id = R.drawable.flash_card),
            contentDescription = null,
            modifier = Modifier
                .padding(5.dp)
                .size(70.dp),
        )
        Spacer(modifier = Modifier.width(20.dp))
        val text1 = TextSet.value(textSet, "YOU_HAVE_LEARNED")
        // Shows "0" when the user has no word count stored for the current learning language.
        val text2 = user.learningWords.get(user.learningLanguage)?:"0"
        val text3 = TextSet.value(textSet, "VOCABULARIES_AND")
        // Same fallback as the word count: "0" when no sentence count exists for the learning
        // language.
        val text4 = user.learningSentences.get(user.learningLanguage)?:"0"
        val text5 = TextSet.value(textSet, "EXPRESSIONS_SO_FAR")
        // The five parts are joined with single spaces in this fixed order, so each translation of
        // the three phrases must read correctly around the two numbers.
        Text(
            text = text1 + " " + text2 + " " + text3 + " " + text4 + " " + text5,
            color = Color.Gray,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontProvider.font2
        )
    }
}
