/*
 * Callback that clears the selected device on the reports view model when invoked.
 */
package co.welralio.app.ui.screen.reports.screen

import co.welralio.app.ui.screen.reports.ReportsViewModel

internal class BottomSheetReportsScreenFilterClosure1x1x1x1x1x1(
    private val viewModel: ReportsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearDeviceSelected()
    }
}
