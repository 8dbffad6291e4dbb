/*
 * Renders the text stored under START_FROM_ALPHABET in textSet, fetched through TextSet.value. It
 * is drawn as bold 18sp black centred text in FontProvider.font2 and placed at the horizontal
 * centre of the Column whose scope is passed in as columnScope.
 */
package com.syvora.feature.main.intro

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.syvora.feature.main.util.FontProvider
import com.syvora.util.TextSet

private class IntroFinalStartFromAlphabet(
    private val textSet: Map<String, String>,
    private val columnScope: ColumnScope,
) : @Composable () -> Unit by {
    Text(
        modifier = columnScope.run {
            // Aligning with a horizontal alignment comes from ColumnScope, which is why this
            // modifier is built inside columnScope.run.
            Modifier.align(
                alignment = Alignment.CenterHorizontally,
            )
        },
        text = TextSet.value(
            set = textSet,
            key = "START_FROM_ALPHABET",
        ),
        style = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontProvider.font2,
            color = Color.Black,
            textAlign = TextAlign.Center,
        ),
    )
}
