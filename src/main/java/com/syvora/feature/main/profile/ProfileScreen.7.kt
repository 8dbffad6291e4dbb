package com.syvora.feature.main.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.domain.model.FashionShopEntity
import com.syvora.domain.model.User
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_BLUE
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_RED
import com.syvora.util.TextSet

/**
 * Emits the title, spacer and button with no container of its own, so the caller's layout decides
 * how they are stacked.
 */
@Composable
fun LogoutSection(logoutListener: () -> Unit, textSet: Map<String, String>) {
    Text(
        TextSet.value(textSet, "LOG_OUT_TITLE"),
        modifier = Modifier.padding(horizontal = 5.dp),
        color = Color.Black, fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontProvider.font2
    )
    Spacer(modifier = Modifier.height(20.dp))
    AnimatedButton(
        onclick = logoutListener,
        modifier = Modifier.fillMaxWidth(),
        idPair = COLOR_ID_PAIR_BLUE,
        cornerPair = Pair(30, 30),
        paddingPair = Pair(0, 15)
    ) {
        // The button shows the same LOG_OUT_TITLE text as the heading above it. DeleteSection uses
        // a separate DELETE_BUTTON key instead.
        Text(
            TextSet.value(textSet, "LOG_OUT_TITLE"),
            style = TextStyle(
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.font2,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
fun DeleteSection(deleteListener: () -> Unit, textSet: Map<String, String>) {
    Text(
        TextSet.value(textSet, "DELETE_ACCOUNT"),
        fontFamily = FontProvider.font2,
        modifier = Modifier.padding(horizontal = 5.dp),
        color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold
    )
    Spacer(modifier = Modifier.height(20.dp))
    AnimatedButton(
        onclick = deleteListener,
        modifier = Modifier.fillMaxWidth(),
        idPair = COLOR_ID_PAIR_RED,
        cornerPair = Pair(30, 30),
        paddingPair = Pair(0, 15)
    ) {
        Text(
            TextSet.value(textSet, "DELETE_BUTTON"),
            style = TextStyle(
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.font2,
                textAlign = TextAlign.Center
            )
        )
    }
}

// Groups the user's fashion items by type and shows a header and the items for each type.
@Composable
private fun ClothingPager(user: User, itemClick : (FashionShopEntity) -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fixed 350dp gap above the list, whatever the screen size.
        Spacer(modifier = Modifier.height(350.dp))
        // groupBy keeps the order in which each type first appears in fashionItem, so the sections
        // follow that order rather than a sorted one. An empty list gives no sections.
        val groupedItems = user.fashionItem.groupBy { it.type }

        LazyColumn(
            modifier = Modifier.background(Color.White),
            contentPadding = PaddingValues(
                top = 10.dp,
                bottom = 16.dp
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each type adds two separate lazy items, a header and its items block, so spacedBy
            // also puts 16dp between a header and its own items.
            groupedItems.forEach { (itemName, animations) ->
                item {
                    clothingTypeHeader(itemName)
                }
                item {
                    clothingTypeItems(animations, user,itemClick)
                }
            }
        }
    }
}
