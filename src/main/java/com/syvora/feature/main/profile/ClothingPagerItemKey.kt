/*
 * Turns a list index into a key by applying key to the item at that index.
 */
package com.syvora.feature.main.profile

import com.syvora.domain.model.FashionShopEntity

internal class ClothingPagerItemKey(
    private val key: (FashionShopEntity) -> Any,
    private val items: List<FashionShopEntity>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
