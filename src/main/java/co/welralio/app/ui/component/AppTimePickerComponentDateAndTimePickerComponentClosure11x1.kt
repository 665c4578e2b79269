/*
 * Composable body for a titleless, 24-hour time-picker dialog in blue and white. When a time is
 * chosen, it writes the time into timeValue and appends it to dateValue to build dateAndTimeValue.
 * It then passes that combined string to onValueChange and hides the dialog.
 */
package co.welralio.app.ui.component

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.MaterialDialogState
import com.vanpra.composematerialdialogs.datetime.time.TimePickerDefaults
import com.vanpra.composematerialdialogs.datetime.time.timepicker

internal class AppTimePickerComponentDateAndTimePickerComponentClosure11x1(
    private val materialDialogScope: MaterialDialogScope,
    private val onValueChange: (String) -> Unit,
    private val dialogState: MaterialDialogState,
    private val timeValue: MutableState<String>,
    private val dateValue: MutableState<String>,
    private val dateAndTimeValue: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        materialDialogScope.timepicker(
            title = "",
            colors = TimePickerDefaults.colors(
                activeBackgroundColor = Color(0xFF1971C2),
                inactiveBackgroundColor = Color.White,
                inactivePeriodBackground = Color(0xFF1971C2),
                selectorColor = Color(0xFF1971C2),
                borderColor = Color.Transparent,
            ),
            is24HourClock = true,
            onTimeChange = { time ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Hour and minute are not zero-padded, so 9 h 5 min gives "9:5". The result is
                    // appended straight after dateValue with no separator, so any spacing must
                    // already be in dateValue.
                    timeValue.value = "${time.hour}:${time.minute}"
                } else {
                    // Below API 26 the chosen time is dropped and the earlier timeValue string is
                    // kept unchanged.
                    timeValue.value = "${timeValue.value}"
                }
                dateAndTimeValue.value = dateValue.value + timeValue.value
                onValueChange(dateAndTimeValue.value)
                dialogState.hide()
            })
    }
}
