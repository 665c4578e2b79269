/*
 * Suspend lambda that asks the view model to toggle the notification bottom sheet.
 */
package co.welralio.app.ui.screen.communication.screen

import co.welralio.app.ui.screen.communication.CommunicationViewModel

import kotlinx.coroutines.CoroutineScope

internal class CommunicationsHeaderScreenTopBarClosure1x1x2x1x1(
    private val viewModel: CommunicationViewModel,
    private val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Uses the captured scope's context, not the context of the scope it is invoked with.
        viewModel.toggleBottomSheet("notification", scope.coroutineContext)
    }
}
