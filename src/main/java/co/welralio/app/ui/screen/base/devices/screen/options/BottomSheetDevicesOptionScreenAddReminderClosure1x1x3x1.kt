/*
 * Records the chosen reminder type's position in the shared UI state; the label string passed with
 * the position is ignored.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState

internal class BottomSheetDevicesOptionScreenAddReminderClosure1x1x3x1(
    private val uiState: DevicesOptionUiState,
) : (Int, String) -> Unit {
    override fun invoke(position: Int, value: String) {
        uiState.reminderTypeSelectable.value = position
    }
}
