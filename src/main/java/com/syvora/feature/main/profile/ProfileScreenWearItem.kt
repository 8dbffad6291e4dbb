/*
 * Wraps viewModel.wearingItem as a (FashionShopEntity) -> Unit callback and passes the given
 * entity straight through.
 */
package com.syvora.feature.main.profile

import com.syvora.domain.model.FashionShopEntity

private class ProfileScreenWearItem(
    private val viewModel: ProfileViewModel
) : (FashionShopEntity) -> Unit {
    override fun invoke(it: FashionShopEntity) {
        viewModel.wearingItem(it)
    }
}
