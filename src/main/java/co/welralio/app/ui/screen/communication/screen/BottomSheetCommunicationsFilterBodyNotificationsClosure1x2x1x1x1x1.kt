/*
 * Clears the device choice when called by writing an empty string into the ui state's deviceId.
 */
package co.welralio.app.ui.screen.communication.screen

import co.welralio.app.ui.screen.communication.CommunicationUiState

internal class BottomSheetCommunicationsFilterBodyNotificationsClosure1x2x1x1x1x1(
    private val uiState: CommunicationUiState,
) : () -> Unit {
    override fun invoke() {
        uiState.deviceId.value = ""
    }
}
