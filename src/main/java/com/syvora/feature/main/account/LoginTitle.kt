/*
 * Draws the fixed text "Login" as a bold, black, 18 sp heading in FontProvider.font2, centred in
 * its parent column.
 */
package com.syvora.feature.main.account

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

@Composable
fun ColumnScope.LoginTitle() {
    // Modifier.align needs the ColumnScope receiver and centres the text within the column's
    // width. TextAlign.Center centres the lines inside the text's own bounds.
    Text(
        text = "Login",
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = TextStyle(
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontProvider.font2,
            textAlign = TextAlign.Center,
        ),
    )
}
