/*
 * Renders the text stored under the key FIND_STARTING_POINT in textSet, fetched through
 * TextSet.value. It is drawn as 18sp bold black text in FontProvider.font2, centred as text and
 * also centred horizontally within the Column whose scope is passed in as columnScope.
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

private class IntroFinalFindStartingPoint(
    private val textSet: Map<String, String>,
    private val columnScope: ColumnScope,
) : @Composable () -> Unit by {
    val textStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontProvider.font2,
        color = Color.Black,
        textAlign = TextAlign.Center,
    )
    /**
     * The textAlign argument repeats the value in the style; when the two differ, the argument
     * wins.
     */
    Text(
        modifier = columnScope.run {
            // Modifier.align for columns is only available with a ColumnScope receiver, and run on
            // the stored scope supplies that receiver.
            Modifier.align(Alignment.CenterHorizontally)
        },
        text = TextSet.value(
            set = textSet,
            key = "FIND_STARTING_POINT",
        ),
        style = textStyle,
        textAlign = TextAlign.Center,
    )
}
