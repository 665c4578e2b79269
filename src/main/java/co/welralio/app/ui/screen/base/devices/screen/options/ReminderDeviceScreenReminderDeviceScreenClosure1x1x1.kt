/*
 * Click handler that clears the reminder form fields in the current uiState and opens the bottom
 * sheet keyed "addReminder".
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.runtime.State

import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

internal class ReminderDeviceScreenReminderDeviceScreenClosure1x1x1(
    private val viewModel: DevicesOptionViewModel,
    private val uiStateDelegate: State<DevicesOptionUiState>,
) : () -> Unit {

    override fun invoke() {
        uiStateDelegate.value.reminderId.value = ""
        uiStateDelegate.value.reminderName.value = ""
        uiStateDelegate.value.reminderDescription.value = ""
        uiStateDelegate.value.reminderDate.value = ""
        uiStateDelegate.value.reminderDistance.value = ""
        // Index 1 is the non-date type, the same value the edit handler sets for any reminder
        // whose type is not "date".
        uiStateDelegate.value.reminderTypeSelectable.value = 1
        viewModel.toggleBottomSheet("addReminder")
    }
}
