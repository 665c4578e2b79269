package co.welralio.app.ui.screen.operations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.welralio.app.ui.component.TimePickerComponent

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

/** [selected] holds the label of the chosen option, "" for none; [onSelect] hears of each choice. */
@Composable
internal fun FilterSelectField(
    label: String,
    options: Collection<String>,
    selected: MutableState<String>,
    onSelect: (String) -> Unit = {}
) {
    val expanded = remember { mutableStateOf(false) }
    FilterLabel(label)
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 25.dp)) {
        Text(
            text = selected.value.ifEmpty { "-" },
            modifier = Modifier.fillMaxWidth().clickable { expanded.value = true }.padding(vertical = 10.dp),
            color = Color.Black,
            style = MaterialTheme.typography.bodyMedium
        )
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            options.forEach { option ->
                DropdownMenuItem(text = { Text(option) }, onClick = {
                    selected.value = option
                    expanded.value = false
                    onSelect(option)
                })
            }
        }
    }
}
