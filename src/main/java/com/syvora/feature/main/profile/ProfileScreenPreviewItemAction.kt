/*
 * A stateless callback that takes a FashionShopEntity, ignores it and does nothing.
 */
package com.syvora.feature.main.profile

import com.syvora.domain.model.FashionShopEntity

private object ProfileScreenPreviewItemAction : (FashionShopEntity) -> Unit {
	override operator fun invoke(it: FashionShopEntity) = Unit
}
