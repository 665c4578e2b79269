package co.welralio.app.ui.component.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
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
 * A drop-down over a local [list] (key -> label): the box shows [selectedItem] (a label); choosing an entry
 * hands its key to [onItemSelected]; closing the menu calls [onMenuDismissed].
 */
@Composable
fun AppDropDownMenuLocalList(
    selectedItem: MutableState<String>,
    list: MutableMap<String, String>,
    backgroundColor: Color,
    textColor: Color,
    iconColor: Color,
    onItemSelected: (String) -> Unit,
    onMenuDismissed: () -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    Box {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 5.dp)
                .background(backgroundColor, RoundedCornerShape(8.dp))
                .clickable { expanded = true }
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = selectedItem.value,
                modifier = Modifier.weight(1f),
                color = if (textColor == Color.White) Color.DarkGray else textColor,
                style = MaterialTheme.typography.bodyMedium
            )
            Icon(Icons.Filled.ArrowDropDown, contentDescription = "ArrowDropDown", tint = iconColor)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = {
            expanded = false
            onMenuDismissed()
        }) {
            list.forEach { (key, label) ->
                DropdownMenuItem(
                    text = { Text(label) },
                    onClick = {
                        expanded = false
                        onItemSelected(key)
                    }
                )
            }
        }
    }
}
