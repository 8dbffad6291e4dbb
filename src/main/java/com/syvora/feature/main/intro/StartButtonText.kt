/*
 * Draws the start button's label as bold, black, centred 18sp text, taking the wording from the
 * text map under the key START.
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

/**
 * The ColumnScope receiver supplies Modifier.align, so this can only be called from inside a
 * Column, as in IntroMainContent's button content.
 */
@Composable
internal fun ColumnScope.StartButtonText(
    textSet: Map<String, String>
) {
    // align centres the text box within the column, while textAlign centres each line inside that
    // box when the label wraps.
    Text(
        text = TextSet.value(textSet, "START"),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = TextStyle(
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontProvider.font2,
            textAlign = TextAlign.Center
        )
    )
}
