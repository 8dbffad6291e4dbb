package com.syvora.feature.main.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.domain.model.User
import com.syvora.feature.main.util.FontProvider

// Header section: the pet name, the level badge and the user's email.
@Composable
fun HeaderSection(user: User) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .padding(top = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This end padding and the level's 5dp horizontal padding give the bar an equal 5dp
            // gap on each side.
            Text(
                text = user.petName,
                modifier = Modifier.padding(end = 5.dp),
                color = Color.Black,
                fontSize = 24.sp,
                fontWeight = FontWeight.Black,
                fontFamily = FontProvider.font2,

                )
            // A 3dp by 25dp vertical bar separating the name from the level. The clip comes before
            // the background so the fill is drawn with rounded corners; in the reverse order the
            // bar would render square.
            Box(
                modifier = Modifier
                    .height(25.dp)
                    .width(3.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(Color.Black),
            )
            // Renders the level after a fixed prefix, so level 7 shows as "LV.7".
            Text(
                text= "LV." + user?.level,
                modifier = Modifier.padding(horizontal = 5.dp),
                color = Color.Black,
                fontSize = 24.sp,
                fontWeight = FontWeight.Black,
                fontFamily = FontProvider.font2,

                )
        }
        // The style only adds the underline; the explicit colour, size and weight take precedence
        // over it.
        Text(
            text = user.email,
            color = Color.Gray,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontProvider.font2,
            style = androidx.compose.ui.text.TextStyle(
                textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline
            )
        )
    }
}
