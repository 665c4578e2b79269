package co.welralio.app.ui.screen.operations

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.welralio.app.ui.component.TimePickerComponent
import co.welralio.app.ui.component.common.AppDropDownMenuLocalList

// The fields of the filter sheets of the wallet, commands and audits: a text, a date and a choice from a list.

@Composable
internal fun FilterLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 25.dp, top = 12.dp, end = 25.dp, bottom = 4.dp),
        color = Color.Gray,
        style = MaterialTheme.typography.titleSmall
    )
}

@Composable
internal fun FilterTextField(label: String, value: String, onValueChange: (String) -> Unit) {
    FilterLabel(label)
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 25.dp),
        singleLine = true
    )
}

/** A date picked from the calendar into [date] ("" for none). */
@Composable
internal fun FilterDateField(label: String, date: MutableState<String>, onValueChange: (String) -> Unit = {}) {
    FilterLabel(label)
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 25.dp)) {
        TimePickerComponent(date, mainBackgroundColor = Color(0xFFEEEEEE), textColor = Color.Gray, onValueChange = onValueChange)
    }
}

/** A choice from [options] (key to label) in the app's drop-down; [selected] holds the chosen label, "" for none. */
@Composable
internal fun FilterSelectField(label: String, options: Map<String, String>, selected: MutableState<String>) {
    FilterLabel(label)
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 25.dp)) {
        AppDropDownMenuLocalList(
            selectedItem = selected,
            list = options.toMutableMap(),
            backgroundColor = Color(0xFFEEEEEE),
            textColor = Color.White,
            iconColor = Color.Gray,
            onItemSelected = { selected.value = options[it].orEmpty() },
            onMenuDismissed = {}
        )
    }
}
