package co.welralio.app.ui.screen.base.devices.screen

import co.welralio.app.ui.screen.base.devices.DevicesFragmentViewModel

// Filter: the list asks for the devices that match the sheet's fields; the sheet closes
internal class BottomSheetDevicesScreenFilterDevicesClosure2x1x1x2(
    private val viewModel: DevicesFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onSearchClickListener()
        viewModel.updatedUiState()
        viewModel.toggleBottomSheet("filter")
    }
}
