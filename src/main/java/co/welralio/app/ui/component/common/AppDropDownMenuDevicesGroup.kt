package co.welralio.app.ui.component.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.data.model.devices_list.ListDevicesResult

/**
 * Chooses one device of [selectedGroups] (listed under their group's name), or all devices: the choice is shown in
 * [selectedItem]; "all" calls [onItemSelected], a device [onDeviceSelected] with its name and id.
 */
@Composable
fun AppDropDownMenuDevicesGroup(
    selectedItem: MutableState<String>,
    selectedGroups: List<ListDevicesResult>,
    backGroundColor: Color,
    txtColor: Color,
    iconColor: Color,
    onItemSelected: () -> Unit,
    onDeviceSelected: (String, String) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    val all = stringResource(R.string.all_devices)
    Box {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .background(backGroundColor)
                .clickable { expanded = true }
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = selectedItem.value.ifEmpty { all },
                color = txtColor,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium
            )
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = iconColor)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            DropdownMenuItem(text = { Text(all) }, onClick = {
                expanded = false
                selectedItem.value = ""
                onItemSelected()
            })
            selectedGroups.forEach { group ->
                Text(
                    text = group.name ?: "",
                    color = Color.Gray,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
                )
                group.devices.forEach { device ->
                    DropdownMenuItem(text = { Text(device.name ?: "") }, onClick = {
                        expanded = false
                        selectedItem.value = device.name ?: ""
                        onDeviceSelected(device.name ?: "", device.id.toString())
                    })
                }
            }
        }
    }
}
