/*
 * Saves an edited group: it sends the category's id as text, together with the current field
 * value, to the view model, then calls the caller's callback.
 */
package co.welralio.app.ui.screen.base.monitor.component

import androidx.compose.runtime.MutableState
import co.welralio.app.data.model.devices_list.ListDevicesResult
import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode

internal class MonitorComponentOutlinedTextFieldEditDevicesGroupInMonitorScreenClosure4x1x1x1(
    private val viewModel: MonitorScreenViewMode,
    private val deviceCategory: ListDevicesResult,
    private val callBack: () -> Unit,
    private val selectedText: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // The field text is passed as it is, so an empty value is not checked here.
        viewModel.editGroupOfDevice(deviceCategory.id.toString(), selectedText.value)
        callBack()
    }
}
