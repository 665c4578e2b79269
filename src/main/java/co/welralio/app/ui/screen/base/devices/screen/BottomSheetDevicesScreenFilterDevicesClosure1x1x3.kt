package co.welralio.app.ui.screen.base.devices.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import co.welralio.app.ui.screen.base.devices.DevicesFragmentUiState

// One icon of the filter sheet: a tap chooses it
internal class BottomSheetDevicesScreenFilterDevicesClosure1x1x3(
    private val uiState: DevicesFragmentUiState
) : @Composable (BoxScope, Pair<String, Int>) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope, icon: Pair<String, Int>) {
        DevicesIconCell(icon, uiState.devicesTransactionTypeFilterScreen)
    }
}
