/*
 * Wraps the view model as a no-argument action that calls its editDevices method when invoked.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

internal class EditDeviceScreenEditDeviceScreenClosure1x1x2x1x1x2(private val viewModel: DevicesOptionViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.editDevices()
    }

}
