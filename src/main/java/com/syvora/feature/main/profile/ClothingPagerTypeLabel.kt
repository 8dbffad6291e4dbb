/*
 * Draws the given type string as a bold, black, 20sp heading in FontProvider.font2 inside a lazy
 * list item.
 */
package com.syvora.feature.main.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syvora.feature.main.util.FontProvider

@Composable
internal fun LazyItemScope.ClothingPagerTypeLabel(
    type: String
) {
    // The 20dp side inset is 4dp wider than the 16dp content padding of ClothingPagerRow, so the
    // heading sits slightly further in than the row's items.
    Text(
        modifier = Modifier.padding(horizontal = 20.dp),
        text = type,
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontProvider.font2
    )
}
