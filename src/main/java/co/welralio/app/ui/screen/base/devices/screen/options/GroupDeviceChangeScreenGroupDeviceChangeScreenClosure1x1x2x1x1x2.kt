package co.welralio.app.ui.screen.base.devices.screen.options

import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

internal class GroupDeviceChangeScreenGroupDeviceChangeScreenClosure1x1x2x1x1x2(private val viewModel: DevicesOptionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.changeGroupDevice()
    }
}
