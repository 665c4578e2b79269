/*
 * Records a picked device by storing its id in the shared ui state and logging both arguments.
 */
package co.welralio.app.ui.screen.communication.screen

import android.util.Log

import co.welralio.app.ui.screen.communication.CommunicationUiState

internal class BottomSheetCommunicationsFilterBodyNotificationsClosure1x2x1x1x1x2(
    private val uiState: CommunicationUiState,
) : (String, String) -> Unit {
    override fun invoke(value: String, id: String) {
        uiState.deviceId.value = id
        // For example, value "Kitchen" with id "42" logs "Kitchen---42" at info level.
        Log.i("ONVALUECHANGEDATA", "$value---$id")
    }
}
