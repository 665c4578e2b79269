package co.welralio.app.ui.screen.base.devices.screen

import co.welralio.app.ui.screen.base.devices.DevicesFragmentViewModel

// Back: clears the add-device form and closes the sheet
internal class BottomSheetDevicesScreenAddDevicesClosure2x1x1x1(
    private val viewModel: DevicesFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearData("addDevice")
        viewModel.toggleBottomSheet(null)
    }
}
