/*
 * Fashion shop tap handler passed as a () -> Unit; unless isOtherScreen is true, it raises exactly
 * one visibility flag and never clears any.
 */
package com.syvora.feature.main.screen

import androidx.compose.runtime.MutableState
import com.syvora.domain.model.User

internal class MainScreenFashionShopClick(
    private val isOtherScreen: Boolean,
    private val user: User,
    private val showLoginScreen: MutableState<Boolean>,
    private val showPetScreen: MutableState<Boolean>,
    private val showFashionShop: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        if (isOtherScreen) {
            return
        }

        when {
            // Checks run in order: no uid opens login, then no petName opens pet setup, and only
            // then the shop.
            user.uid.isEmpty() -> showLoginScreen.value = true
            user.petName.isEmpty() -> showPetScreen.value = true
            else -> showFashionShop.value = true
        }
    }

}
