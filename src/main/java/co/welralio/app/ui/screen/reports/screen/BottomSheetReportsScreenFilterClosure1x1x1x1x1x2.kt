/*
 * Callback that records a picked device on the reports view model.
 */
package co.welralio.app.ui.screen.reports.screen

import co.welralio.app.ui.screen.reports.ReportsViewModel

internal class BottomSheetReportsScreenFilterClosure1x1x1x1x1x2(
    private val viewModel: ReportsViewModel
) : (String, String) -> Unit {
    override fun invoke(
        value: String,
        id: String
    ) {
        // The first argument becomes the name and the second becomes the deviceId.
        viewModel.fillDeviceIdAndName(
            deviceId = id,
            name = value
        )
    }
}
