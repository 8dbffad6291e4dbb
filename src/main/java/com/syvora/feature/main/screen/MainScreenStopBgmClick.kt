/*
 * Stop-music tap handler: sets the BGM status to FORCE_STOP on the view model each time it runs.
 */
package com.syvora.feature.main.screen

import com.syvora.feature.main.MainViewModel
import com.syvora.feature.main.model.BgmStatus

internal class MainScreenStopBgmClick(
    private val viewModel: MainViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.setBgmStatus(BgmStatus.FORCE_STOP)
    }

}
