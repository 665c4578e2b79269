/*
 * Parameterless callback bound to one view model and one device; each call hands that same device
 * to the view model's addCommandDevices.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

internal class CommandDeviceScreenBottomSheetCommandClosure1x2x1x1x2(
    private val viewModel: DevicesOptionViewModel,
    private val deviceModel: DevicesData,
) : () -> Unit {
    override fun invoke() {
        viewModel.addCommandDevices(deviceModel)
    }
}
