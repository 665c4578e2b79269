/*
 * Adds a new group from the text field. An empty field only raises the error flag. Any other text
 * clears the error, goes to the view model and then empties the field.
 */
package co.welralio.app.ui.screen.base.monitor.component

import androidx.compose.runtime.MutableState
import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode

internal class MonitorComponentOutlinedTextFieldInsertDevicesCategoryInMonitorScreenClosure4x1x1(
    private val viewModel: MonitorScreenViewMode,
    private val selectedText: MutableState<String>,
    private val showError: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Only the exact empty string counts as empty, so whitespace such as " " passes and is
        // added.
        if (selectedText.value != "") {
            showError.value = false
            viewModel.addGroupOfDevice(selectedText.value)
            selectedText.value = ""
        } else {
            showError.value = true
        }
    }
}
