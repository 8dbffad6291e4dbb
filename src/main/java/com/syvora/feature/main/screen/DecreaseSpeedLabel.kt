/*
 * Shows a fixed text label; callable only within a Row's RowScope receiver.
 */
package com.syvora.feature.main.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.DecreaseSpeedLabel() {
    Text(text = "Decrease Speed")
}
