/*
 * Lays out entities as a horizontally scrolling row with one ClothingPagerItem per entity, giving
 * each one the same user and itemClick callback.
 */
package com.syvora.feature.main.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.syvora.domain.model.FashionShopEntity
import com.syvora.domain.model.User

@Composable
internal fun LazyItemScope.ClothingPagerRow(
    entities: List<FashionShopEntity>,
    user: User,
    itemClick: (FashionShopEntity) -> Unit
) {
    LazyRow(
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // No key is passed, so each entry is identified by its position in entities. An empty list
        // draws nothing.
        items(entities) {
            ClothingPagerItem(
                user,
                it,
                itemClick,
            )
        }
    }
}
