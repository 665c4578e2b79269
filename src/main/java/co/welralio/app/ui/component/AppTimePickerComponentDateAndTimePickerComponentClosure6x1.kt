/*
 * Confirm action for the date step of the date-and-time picker. It sets the shared hide flag,
 * collapses mExpanded and stores the selected date as text in dateValue, then shows the dialog
 * held by dialogState so the time can be picked next.
 */
package co.welralio.app.ui.component

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import co.welralio.app.utils.calender.CalendarController
import com.vanpra.composematerialdialogs.MaterialDialogState
import java.util.concurrent.atomic.AtomicReference

@OptIn(ExperimentalMaterial3Api::class)
internal class AppTimePickerComponentDateAndTimePickerComponentClosure6x1(
    private val hideDatePicker: AtomicReference<MutableState<Boolean>?>,
    private val datePickerState: DatePickerState,
    private val dialogState: MaterialDialogState,
    private val mExpanded: MutableState<Boolean>,
    private val dateValue: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        hideDatePicker.get()!!.value = true
        mExpanded.value = false
        // The yyyy/M/d pattern leaves month and day unpadded, and the text gets one space on each
        // side. selectedDateMillis must be non-null here or the !! throws.
        dateValue.value = " ${
            CalendarController.millisToDate(
                datePickerState.selectedDateMillis!!, "yyyy/M/d"
            )
        } "
        dialogState.show()
    }
}
