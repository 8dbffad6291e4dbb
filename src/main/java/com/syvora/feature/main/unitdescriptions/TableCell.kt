/*
 * An immutable value holding one cell's text and colours; the text colour defaults to black.
 */
package com.syvora.feature.main.unitdescriptions

import androidx.compose.ui.graphics.Color

data class TableCell(
    val text: String, val backgroundColor: Color, val textColor: Color = Color.Black
)
