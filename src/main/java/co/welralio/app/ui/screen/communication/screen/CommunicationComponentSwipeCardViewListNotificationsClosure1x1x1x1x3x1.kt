/*
 * Callback that shows a notification's location. In a launched coroutine it switches the view
 * model's bottom sheet to the "map" type, passes the coordinates, and then expands the sheet.
 */
package co.welralio.app.ui.screen.communication.screen

import co.welralio.app.data.model.communication.notifications.NotificationsData
import co.welralio.app.ui.screen.communication.CommunicationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CommunicationComponentSwipeCardViewListNotificationsClosure1x1x1x1x3x1(
    private val scope: CoroutineScope,
    private val viewModel: CommunicationViewModel,
    private val item: NotificationsData
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            viewModel.changeTypeOfBottomSheet("map")
            // A missing location or coordinate is sent as 0.0.
            viewModel.fillNotificationLocation(
                item.location?.latitude ?: 0.0,
                item.location?.longitude ?: 0.0
            )
            // Expanding last means the sheet opens only after its type and location are set.
            viewModel.bottomSheetState.expand()
        }
    }
}
