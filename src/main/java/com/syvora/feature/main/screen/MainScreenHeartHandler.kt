/*
 * Maps a chosen HeartType to a MainViewModel action: a fixed heart grant, opening the subscribe
 * screen, or an ad reward.
 */
package com.syvora.feature.main.screen

import androidx.compose.runtime.MutableState
import com.syvora.feature.main.MainViewModel
import com.syvora.feature.main.model.BgmStatus
import com.syvora.feature.main.model.HeartType

internal class MainScreenHeartHandler(
    private val viewModel: MainViewModel,
    private val showSubscribeScreen: MutableState<Boolean>,
) : (HeartType) -> Unit {

    override fun invoke(heartType: HeartType) {
        // Values not listed here fall to the empty else branch and do nothing.
        when (heartType) {
            HeartType.HEART_1 -> viewModel.addHeart(1)
            HeartType.HEART_5 -> viewModel.addHeart(5)
            HeartType.SUBSCRIBE -> showSubscribeScreen.value = true
            // The reward path sets the BGM status back to PLAY before calling adHeartReward.
            HeartType.REWARD -> {
                viewModel.setBgmStatus(BgmStatus.PLAY)
                viewModel.adHeartReward()
            }
            else -> {}
        }
    }

}
