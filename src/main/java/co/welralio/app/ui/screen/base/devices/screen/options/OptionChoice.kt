package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A titled drop-down over [list] (key to shown name) for the option screens: [selectedItem] shows the chosen name,
 * [onClick] hears the opening, [onItemSelected] gets the chosen key.
 */
@Composable
internal fun OptionChoice(
    title: String,
    selectedItem: MutableState<String>,
    list: Map<String, String>,
    onClick: () -> Unit,
    onItemSelected: (String) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 5.dp)) {
        Text(text = title, color = Color.DarkGray, style = MaterialTheme.typography.titleSmall)
        Box {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .background(Color(0xFFEEEEEE))
                    .clickable { expanded = true; onClick() }
                    .padding(horizontal = 10.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(text = selectedItem.value, color = Color.DarkGray)
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                list.forEach { (key, name) ->
                    DropdownMenuItem(
                        text = { Text(text = name) },
                        onClick = {
                            expanded = false
                            selectedItem.value = name
                            onItemSelected(key)
                        }
                    )
                }
            }
        }
    }
}
