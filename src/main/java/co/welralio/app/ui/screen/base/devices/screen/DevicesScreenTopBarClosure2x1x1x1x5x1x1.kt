/*
 * Function object that, each time it is invoked, calls the devices view model's toggleBottomSheet
 * with "filter".
 */
package co.welralio.app.ui.screen.base.devices.screen

import co.welralio.app.ui.screen.base.devices.DevicesFragmentViewModel

internal class DevicesScreenTopBarClosure2x1x1x1x5x1x1(
    private val viewModel: DevicesFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleBottomSheet("filter")
    }
}
