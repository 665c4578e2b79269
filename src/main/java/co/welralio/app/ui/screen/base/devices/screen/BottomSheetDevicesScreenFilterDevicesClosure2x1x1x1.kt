package co.welralio.app.ui.screen.base.devices.screen

import co.welralio.app.ui.screen.base.devices.DevicesFragmentViewModel

// Back: clears the filter (the list shows all devices again) and closes the sheet
internal class BottomSheetDevicesScreenFilterDevicesClosure2x1x1x1(
    private val viewModel: DevicesFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearData("")
        viewModel.toggleBottomSheet("filter")
    }
}
