// Stand-in for io.github.vanpra.compose-material-dialogs (datetime), not served here at the version the app calls:
// the time picker of a MaterialDialog, handing on to material3's TimePicker; the chosen time goes to onTimeChange
// when the dialog's positive button is pressed (or on each change when waitForPositiveButton is false).
package com.vanpra.composematerialdialogs.datetime.time

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults as M3TimePickerDefaults
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import com.vanpra.composematerialdialogs.MaterialDialogScope
import java.time.LocalTime

class TimePickerColors(
    val activeBackgroundColor: Color,
    val inactiveBackgroundColor: Color,
    val inactivePeriodBackground: Color,
    val selectorColor: Color,
    val borderColor: Color
)

object TimePickerDefaults {
    fun colors(
        activeBackgroundColor: Color = Color(0xFF6200EE),
        inactiveBackgroundColor: Color = Color.LightGray,
        inactivePeriodBackground: Color = Color.Transparent,
        selectorColor: Color = Color(0xFF6200EE),
        borderColor: Color = Color.Gray
    ) = TimePickerColors(activeBackgroundColor, inactiveBackgroundColor, inactivePeriodBackground, selectorColor, borderColor)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MaterialDialogScope.timepicker(
    initialTime: LocalTime = LocalTime.now(),
    title: String = "SELECT TIME",
    colors: TimePickerColors = TimePickerDefaults.colors(),
    waitForPositiveButton: Boolean = true,
    is24HourClock: Boolean = false,
    onTimeChange: (LocalTime) -> Unit = {}
) {
    val state = rememberTimePickerState(initialTime.hour, initialTime.minute, is24HourClock)
    if (title.isNotEmpty()) Text(title)
    TimePicker(
        state = state,
        colors = M3TimePickerDefaults.colors(
            clockDialSelectedContentColor = Color.White,
            selectorColor = colors.selectorColor,
            timeSelectorSelectedContainerColor = colors.activeBackgroundColor,
            timeSelectorUnselectedContainerColor = colors.inactiveBackgroundColor,
            periodSelectorSelectedContainerColor = colors.inactivePeriodBackground,
            periodSelectorBorderColor = colors.borderColor
        )
    )
    if (waitForPositiveButton) {
        callbackOnPositive { onTimeChange(LocalTime.of(state.hour, state.minute)) }
    } else {
        LaunchedEffect(state.hour, state.minute) { onTimeChange(LocalTime.of(state.hour, state.minute)) }
    }
}
