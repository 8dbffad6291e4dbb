/*
 * Draws a unit's grammar page. A header stacks a close icon over a centred title whose text comes
 * from textSet under the DESCRIPTION key. A divider and the unit's description view follow. The
 * composable holds no state of its own. The unit, textSet, userLanguage and quizListener pass
 * straight through to KoreanUnitDescriptionView, which draws everything below the divider.
 */
package com.syvora.feature.main.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.domain.model.UnitEntity
import com.syvora.feature.main.R
import com.syvora.feature.main.unitdescriptions.KoreanUnitDescriptionView
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.util.nonRippleClickable
import com.syvora.util.TextSet

/**
 * Full-screen page with a unit's grammar notes. The close icon calls backListener; the page's jump
 * quiz button calls quizListener.
 */
@Composable
fun GrammarScreen(
    textSet: Map<String, String>,
    userLanguage: String,
    backListener: () -> Unit,
    unit: UnitEntity,
    quizListener: () -> Unit,
) {
    // The page is opaque white across its whole area, with children stacked from the top and
    // aligned to the leading edge.
    Column(
        modifier = Modifier.fillMaxSize().background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(10.dp))

        // The Box draws the icon row and the title in the same space. The title is therefore
        // centred across the full width, whatever the width of the icon.
        Box(
            modifier = Modifier.fillMaxWidth().background(color = Color.White),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The tint forces the icon black, whatever colour the drawable has.
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.nonRippleClickable { backListener.invoke() },
                    colorFilter = ColorFilter.tint(Color.Black)
                )
                // Fills the rest of the row after the icon, so the row spans the full width and
                // the icon stays at the leading edge.
                Spacer(modifier = Modifier.weight(1f))
            }

            // Padding matches the row's, so the title lines up vertically with the icon.
            Text(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                text = TextSet.value(textSet, "DESCRIPTION"),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Black,
                color = colorResource(R.color.gray_968E87),
                fontSize = 21.sp,
                fontFamily = FontProvider.font1
            )
        }

        // A 3 dp light gray rule separates the header from the content below.
        Divider(modifier = Modifier.fillMaxWidth(), color = Color.LightGray, thickness = 3.dp)

        // Takes the space below the divider. Every argument is forwarded unchanged.
        KoreanUnitDescriptionView(unit, textSet, userLanguage, quizListener)
    }
}
