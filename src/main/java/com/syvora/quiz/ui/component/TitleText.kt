/*
 * Draws a screen title as a single bold 24sp black line, start-aligned in the app's second font.
 */
package com.syvora.quiz.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TitleText(title: String) {
    // Padding is applied before fillMaxWidth, so the 16dp insets sit outside the text's full
    // width.
    Text(
        text = title,
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth(),
        color = Color.Black,
        fontSize = 24.sp,
        textAlign = TextAlign.Start,
        fontWeight = FontWeight.Bold,
        fontFamily = FontProvider.font2,
    )
}
