package co.welralio.app.ui.screen.base.devices.screen.options

import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

internal class BottomSheetDevicesOptionScreenEditReminderClosure2x1x1x1(
    private val viewModel: DevicesOptionViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleBottomSheet("")
    }
}
