/*
 * Creates the handler that loads one share entry into the edit form: it copies the entry's name,
 * expiry and link into the UI state, then toggles the "edit" bottom sheet.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import co.welralio.app.data.model.devices_share.DevicesShareData
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel
import co.welralio.app.utils.calender.CalendarController

internal fun ShareDeviceScreenCardComponentClosure1x1x1x1x3x1(uiState: DevicesOptionUiState, item: DevicesShareData, viewModel: DevicesOptionViewModel): () -> Unit = {
    uiState.nameEditShareLocation.value = item.name.toString()
    uiState.dateEditShareLocation.value = CalendarController.gregorianToPersian(item.expiresAt.toString())
    uiState.urlDeviceShareLocation.value = item.link.toString()
    viewModel.toggleBottomSheet("edit")
}
