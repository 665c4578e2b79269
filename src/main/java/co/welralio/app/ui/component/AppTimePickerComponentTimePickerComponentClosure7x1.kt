/*
 * Confirm action for the date-only picker. It hides the date picker through the shared flag,
 * collapses mExpanded, writes the selected date into text and passes that same string to
 * onValueChange straight away.
 */
package co.welralio.app.ui.component

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import co.welralio.app.utils.calender.CalendarController
import java.util.concurrent.atomic.AtomicReference

@OptIn(ExperimentalMaterial3Api::class)
internal class AppTimePickerComponentTimePickerComponentClosure7x1(
    private val hideDatePicker: AtomicReference<MutableState<Boolean>?>,
    private val text: MutableState<String>,
    private val datePickerState: DatePickerState,
    private val onValueChange: (String) -> Unit,
    private val mExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        hideDatePicker.get()!!.value = true
        mExpanded.value = false
        // Formatted as yyyy/M/d with one space on each side. selectedDateMillis must be non-null
        // or the !! throws.
        text.value = " ${
            CalendarController.millisToDate(
                datePickerState.selectedDateMillis!!, "yyyy/M/d"
            )
        } "
        onValueChange(text.value)
    }
}
