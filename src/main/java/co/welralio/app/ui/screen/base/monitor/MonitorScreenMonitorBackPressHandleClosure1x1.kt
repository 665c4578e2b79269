/*
 * Suspending back-press action that moves the monitor bottom sheet to its partially expanded state
 * and suspends until that transition finishes.
 */
package co.welralio.app.ui.screen.base.monitor

import kotlinx.coroutines.CoroutineScope

internal class MonitorScreenMonitorBackPressHandleClosure1x1(
    private val viewModel:MonitorScreenViewMode):suspend (CoroutineScope)->Unit{

    override suspend fun invoke(scope:CoroutineScope) {
        viewModel.bottomSheetScaffoldState.bottomSheetState.partialExpand()
    }
}
