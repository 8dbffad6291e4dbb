/*
 * Shows a white row holding one bold black message, looked up under the "INTERNET_CONNECTION" key
 * of the given text map. Two weighted spacers on either side push the text to the horizontal
 * middle, and the text sits 16dp below the top edge.
 */
package com.syvora.feature.main.network

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syvora.feature.main.util.FontProvider
import com.syvora.util.TextSet

@Composable
fun CheckNetworkAndShowMessage(textSet: Map<String, String>) {
    Row(
        modifier = Modifier.background(Color.White),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Equal weights on both spacers split the spare width evenly, so the text stays centered
        // whatever its length.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = TextSet.value(textSet, "INTERNET_CONNECTION"),
            modifier = Modifier.padding(top = 16.dp),
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontProvider.font1
        )

        // This spacer must keep the same weight as the leading spacer, or the message shifts off
        // center.
        Spacer(modifier = Modifier.weight(1f))
    }
}
