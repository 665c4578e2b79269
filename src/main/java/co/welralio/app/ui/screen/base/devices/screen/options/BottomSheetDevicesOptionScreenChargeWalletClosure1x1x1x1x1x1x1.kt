/*
 * Passes each entered amount, unchanged as text, to the view model's wallet amount update.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

internal class BottomSheetDevicesOptionScreenChargeWalletClosure1x1x1x1x1x1x1(private val viewModel: DevicesOptionViewModel) : (String) -> Unit {
    override fun invoke(amount: String) {
        viewModel.onUpdateWalletAmount(amount)
    }
}
