package com.syvora.feature.main.quiz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.feature.main.common.CommonDialog
import com.syvora.feature.main.util.FontProvider
import com.syvora.feature.main.util.nonRippleClickable
import com.syvora.util.TextSet

/**
 * Confirmation dialog for stopping a quiz. textSet supplies the shown strings by key:
 * STOP_PLAYING, REALLY_WANT_TO_STOP, NO and YES.
 */
@Composable
fun QuizFinishDialog(
    closeListener: () -> Unit,
    exitListener: () -> Unit,
    textSet: Map<String, String> = mapOf()
) {
    // Dismissing the dialog takes the same path as NO and never reaches closeListener.
    CommonDialog(onDismissListener = { exitListener() }) {
        Column(modifier = Modifier.padding(30.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = TextSet.value(textSet, "STOP_PLAYING"),
                color = Color.Black,
                fontWeight = FontWeight.Black,
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                fontFamily = FontProvider.font2
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = TextSet.value(textSet, "REALLY_WANT_TO_STOP"),
                color = Color.Black,
                textAlign = TextAlign.Center,
                fontSize = 18.sp,
                fontFamily = FontProvider.font2
            )
            Spacer(modifier = Modifier.height(30.dp))
            // Both options use weight 1f, so they split the row width left after the 10dp spacer
            // evenly.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // NO calls exitListener alone, the same as dismissing.
                Text(
                    text = TextSet.value(textSet, "NO"),
                    modifier = Modifier
                        .weight(1f)
                        .nonRippleClickable(onClick = {
                            exitListener()
                        }),
                    textAlign = TextAlign.Center,
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.font2
                )
                Spacer(modifier = Modifier.width(10.dp))
                // Only YES reaches closeListener, and it always runs after exitListener, so
                // closing follows the same exit handling that NO and dismissal get.
                Text(
                    text = TextSet.value(textSet, "YES"),
                    modifier = Modifier
                        .weight(1f)
                        .nonRippleClickable(onClick = {
                            exitListener()
                            closeListener()
                        }),
                    textAlign = TextAlign.Center,
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp,
                    fontFamily = FontProvider.font2
                )
            }
        }
    }
}
