/*
 * Suspend lambda that opens the view model's bottom sheet in filter mode and then requests
 * devices.
 */
package co.welralio.app.ui.screen.communication.screen

import co.welralio.app.ui.screen.communication.CommunicationViewModel

import kotlinx.coroutines.CoroutineScope

internal class CommunicationsHeaderScreenTopBarClosure1x1x2x2x1(
    private val viewModel: CommunicationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The type is set first so the sheet is already showing filter content when it expands.
        viewModel.changeTypeOfBottomSheet("filter")
        viewModel.bottomSheetState.expand()
        viewModel.getDevices(null)
    }
}
