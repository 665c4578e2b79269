/*
 * Creates the handler for sharing one entry by SMS: it puts the entry's link into the shared UI
 * state, then has the view model toggle the "sms" bottom sheet.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import co.welralio.app.data.model.devices_share.DevicesShareData
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

/**
 * The link is written before the toggle, so the state already holds this entry's URL when the
 * sheet changes.
 */
internal fun ShareDeviceScreenCardComponentClosure1x1x1x1x2x1(uiState: DevicesOptionUiState, item: DevicesShareData, viewModel: DevicesOptionViewModel): () -> Unit = {
    uiState.urlDeviceShareLocation.value = item.link.toString()
    viewModel.toggleBottomSheet("sms")
}
