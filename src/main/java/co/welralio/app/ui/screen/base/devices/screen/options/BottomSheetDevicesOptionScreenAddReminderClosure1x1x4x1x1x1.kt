/*
 * Writes each text value it receives, unparsed, into the reminder distance held in the shared
 * option UI state.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

internal class BottomSheetDevicesOptionScreenAddReminderClosure1x1x4x1x1x1(
    private val uiState: DevicesOptionUiState,
) : (String) -> Unit {
    override fun invoke(value: String) {
        uiState.reminderDistance.value = value
    }
}
