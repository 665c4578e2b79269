/*
 * Collapses the screen's bottom sheet scaffold to its partially expanded state, running the call
 * in the given coroutine context. Because partialExpand suspends, invoke returns only after the
 * sheet has settled.
 */
package co.welralio.app.ui.screen.base.monitor

import androidx.compose.material3.ExperimentalMaterial3Api
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@OptIn(ExperimentalMaterial3Api::class)
internal class MonitorScreenViewModeCloseScaffoldBottomSheetClosure(
    private val coroutineContext: CoroutineContext,
    private val mode: MonitorScreenViewMode
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(coroutineContext) {
            mode.bottomSheetScaffoldState.bottomSheetState.partialExpand()
        }
    }
}
