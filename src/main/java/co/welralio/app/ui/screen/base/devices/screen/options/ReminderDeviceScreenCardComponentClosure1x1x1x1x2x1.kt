/*
 * Click handler that copies one DeviceReminderData into the uiState form fields, then opens the
 * bottom sheet keyed "editReminder", so the sheet finds the fields already filled.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import co.welralio.app.data.model.device_reminders.DeviceReminderData
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel
import co.welralio.app.utils.calender.CalendarController

internal class ReminderDeviceScreenCardComponentClosure1x1x1x1x2x1(
    private val uiState: DevicesOptionUiState,
    private val item: DeviceReminderData,
    private val viewModel: DevicesOptionViewModel,
) : () -> Unit {
    override fun invoke() {
        uiState.reminderId.value = item.id.toString()
        uiState.reminderName.value = item.name.toString()
        uiState.reminderDescription.value = item.description.toString()
        uiState.reminderDistance.value =
            if (item.type.toString() == "distance") item.distance.toString() else ""
        // Type "date" maps to index 0 and every other type to 1; a "distance" reminder thus gets
        // 1, an empty date and its distance text.
        uiState.reminderTypeSelectable.value =
            if (item.type.toString() == "date") {
                0
            } else {
                1
            }
        uiState.reminderDate.value =
            if (item.type.toString() == "date") {
                // Only date reminders reach this call, which passes eventTime as text with true to
                // CalendarController.gregorianToPersian.
                CalendarController.gregorianToPersian(item.eventTime.toString(), true)
            } else {
                ""
            }
        viewModel.toggleBottomSheet("editReminder")
    }
}
